package ai.echo.core.chatapi

/**
 * The exhaustive when makes adding an Environment fail compilation until it gets a URL.
 */
internal fun ChatApiClient.Environment.chatCompletionUrl(): String = when (this) {
    ChatApiClient.Environment.Dev -> "https://chat-api-dev.service.example/chat-process/chat-completion/"
    ChatApiClient.Environment.Prod -> "https://chat-api.service.example/chat-process/chat-completion/"
}
