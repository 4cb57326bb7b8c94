/*
 * Sends an image-generation request through a Ktor client built once per instance from
 * ClientConfigBlock, then unwraps the response. The reply is read as a raw JSON object, its "data"
 * member is decoded into ImageGenerationData with the injected Json, and a client
 * ResponseException is rethrown as ChatApiResponseException carrying the HTTP status.
 */
package ai.echo.core.chatapi

import ai.echo.core.chatapi.exception.ChatApiResponseException
import ai.echo.core.common.data.ServerEnvironment
import chatapi.model.ImageGenerationData
import chatapi.model.ImageGenerationRequest
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

class ImagesApiImpl(val json: Json, val serverEnvironment: ServerEnvironment) {
    private val httpClient = HttpClient(ClientConfigBlock(this))

    suspend fun generateImage(request: ImageGenerationRequest?): ImageGenerationData {
        try {
            val response = httpClient.post {
                // This relative path is resolved against the image-generation URL that
                // ClientConfigBlock sets in defaultRequest.
                url("generations")
                setBody(request)
            }

            // Reading a plain JsonObject first lets only the "data" member be decoded; getValue
            // throws NoSuchElementException when that key is absent, and the catch below does not
            // convert it.
            val chatMessagesData = response.body<JsonObject>()

            return json.decodeFromJsonElement(
                ImageGenerationData.serializer(),
                chatMessagesData.getValue("data"),
            )
        } catch (e: ResponseException) {
            // Only the status code is kept, so a 429 reply becomes a ChatApiResponseException with
            // code 429 and no identifier.
            throw ChatApiResponseException(code = e.response.status.value, cause = e)
        }
    }
}
