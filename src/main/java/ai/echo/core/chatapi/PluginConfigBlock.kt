/*
 * Sets Ktor's HttpTimeout connect, socket and request limits to the same value; kind does not
 * change the result.
 */
package ai.echo.core.chatapi

import io.ktor.client.plugins.HttpTimeoutConfig
import kotlin.time.Duration.Companion.seconds

/**
 * Timeout configuration of the images client, the same 30-second limits as the chat client's.
 * Only kind 2 is created.
 */
class PluginConfigBlock(val kind: Int) : (HttpTimeoutConfig) -> Unit {
    override fun invoke(config: HttpTimeoutConfig) {
        // 30.seconds.inWholeMilliseconds is 30000, the millisecond unit these fields take.
        config.connectTimeoutMillis = 30.seconds.inWholeMilliseconds
        config.socketTimeoutMillis = 30.seconds.inWholeMilliseconds
        config.requestTimeoutMillis = 30.seconds.inWholeMilliseconds
    }
}
