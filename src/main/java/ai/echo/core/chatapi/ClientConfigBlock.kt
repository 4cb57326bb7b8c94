/*
 * Configures a Ktor client so that each request sends and expects JSON with the caller's Json
 * settings, goes to a base URL chosen by server environment and carries an API version header.
 * Non-success responses raise exceptions.
 */
package ai.echo.core.chatapi

import ai.echo.core.common.data.serverUrl
import ai.echo.core.common.data.ServerEnvironment
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json

class ClientConfigBlock(val chatApiConfig: ImagesApiImpl) :
    (HttpClientConfig<*>) -> Unit {
    override fun invoke(config: HttpClientConfig<*>) {
        config.apply {
            // Makes Ktor throw a ResponseException subclass for non-2xx statuses instead of
            // returning them.
            expectSuccess = true

            install(ContentNegotiation) {
                json(chatApiConfig.json, contentType = ContentType.Application.Json)
            }

            install(HttpTimeout, PluginConfigBlock(2))

            defaultRequest {
                // Both bases end with a slash, so a relative path such as "signed-url" is appended
                // after the last segment rather than replacing it.
                url(serverUrl(
                    when (chatApiConfig.serverEnvironment) {
                        ServerEnvironment.DEV -> "https://chat-api-dev.example/chat-process/image-generation/"
                        ServerEnvironment.PROD -> "https://chat-api.example/chat-process/image-generation/"
                    }
                ))

                contentType(ContentType.Application.Json)

                header(
                    key = "x-api-version",
                    value = 2
                )
            }
        }
    }
}
