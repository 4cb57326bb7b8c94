/*
 * Picks the fixed chat-completion endpoint for each server environment and passes it through
 * serverUrl before use.
 */
package ai.echo.core.chatapi

import ai.echo.core.common.data.serverUrl
import ai.echo.core.common.data.ServerEnvironment

internal fun ServerEnvironment.chatCompletionUrl(): String = serverUrl(when (this) {
    ServerEnvironment.DEV -> "https://chat-api-dev.service.example/chat-process/chat-completion/"
    ServerEnvironment.PROD -> "https://chat-api.service.example/chat-process/chat-completion/"
})
