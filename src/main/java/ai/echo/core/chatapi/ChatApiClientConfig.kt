/*
 * Sets up a Ktor client for the chat-completion endpoint of the client's server environment, with
 * JSON through the client's own serializer, fixed timeouts and an API version header.
 */
package ai.echo.core.chatapi

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.headers
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlin.time.Duration.Companion.seconds

internal fun HttpClientConfig<*>.clientConfig(client: ChatApiClient) {
    // Non-2xx responses throw an exception instead of returning, so callers must catch failed
    // requests.
    expectSuccess = true

    install(ContentNegotiation) {
        json(client.json, ContentType.Application.Json)
    }
    // Each limit is 30 seconds, converted to 30000 milliseconds because the plugin takes
    // milliseconds.
    install(HttpTimeout) {
        connectTimeoutMillis = 30.seconds.inWholeMilliseconds
        socketTimeoutMillis = 30.seconds.inWholeMilliseconds
        requestTimeoutMillis = 30.seconds.inWholeMilliseconds
    }

    defaultRequest {
        url(client.serverEnvironment.chatCompletionUrl())
        contentType(ContentType.Application.Json)
        headers {
            append("x-api-version", "2")
        }
    }
}
