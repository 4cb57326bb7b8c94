/*
 * Wraps a JSON-over-HTTP chat service behind suspend calls and one streaming flow. Each call posts
 * a body, reads the top-level "data" object of the JSON reply and decodes it with the shared Json
 * instance into a model type. analyzeAncestry and getSuggestions send the encoded
 * ChatCompletionRequest plus one extra key that selects the reply format. Together with
 * chatCompletion, they turn an HTTP ResponseException into a ChatApiResponseException that carries
 * the status code.
 */
package ai.echo.core.chatapi

import ai.echo.core.chatapi.exception.ChatApiResponseException
import ai.echo.core.common.data.ServerEnvironment
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import chatapi.model.AncestryResponse
import chatapi.model.ChatCompletionData
import chatapi.model.ChatCompletionRequest
import chatapi.model.RateLimits
import chatapi.model.RateLimitsRequest
import chatapi.model.SignedUrlResponse
import chatapi.model.Suggestion
import chatapi.model.UploadAttachmentRequest

class ChatApiClient(val json: Json, val serverEnvironment: ServerEnvironment) {
    /**
     * Built once per instance and shared by every request method below.
     */
    val httpClient: HttpClient = HttpClient(ChatClientConfigBlock(this, 0))

    suspend fun analyzeAncestry(request: ChatCompletionRequest): AncestryResponse {
        try {
            val response = httpClient.post("structured-response") {
                // The serialized request is sent together with the schema it should be answered in.
                setBody(
                    json.encodeToJsonElement(ChatCompletionRequest.serializer(), request).jsonObject +
                        ("response_schema" to JsonPrimitive("ancestry"))
                )
            }.body<JsonObject>()
            // Only the "data" member is read, and other top-level keys are ignored; getValue
            // throws NoSuchElementException if it is absent.
            val data = response.getValue("data").jsonObject
            return json.decodeFromJsonElement(AncestryResponse.serializer(), data)
        } catch (e: ResponseException) {
            // Only HTTP error responses are mapped here, so decoding or missing-key failures
            // escape unchanged.
            throw ChatApiResponseException(e.response.status.value, cause = e)
        }
    }

    /**
     * The flow is cold, so nothing is posted until it is collected, and each new collection posts
     * again.
     */
    fun chatCompletion(request: ChatCompletionRequest): Flow<ChatCompletionData> =
        flow {
            // Posts to "submit" and emits one item per server-sent event until a finish reason.
            chatCompletionFlow(httpClient, json, request)
        }.catch { error ->
            if (error is ResponseException) {
                throw ChatApiResponseException(error.response.status.value, cause = error)
            }
            throw error
        }

    /**
     * Unlike the methods above, any ResponseException raised here reaches the caller unwrapped
     * rather than as ChatApiResponseException.
     */
    internal suspend fun getRateLimits(request: RateLimitsRequest): RateLimits {
        val response = httpClient.post("rate-limit") {
            setBody(request)
        }.body<JsonObject>()
        return json.decodeFromJsonElement(RateLimits.serializer(), response.getValue("data"))
    }

    suspend fun getSignedUrl(request: UploadAttachmentRequest): SignedUrlResponse {
        val response = httpClient.post("signed-url") {
            setBody(request)
        }.body<JsonObject>()
        return json.decodeFromJsonElement(SignedUrlResponse.serializer(), response.getValue("data"))
    }

    suspend fun getSuggestions(request: ChatCompletionRequest): List<Suggestion> {
        try {
            val response = httpClient.post("system") {
                // If the encoded request already has this key, the map plus replaces its value.
                setBody(
                    json.encodeToJsonElement(ChatCompletionRequest.serializer(), request).jsonObject +
                        ("system_message_identifier" to JsonPrimitive("suggestion"))
                )
            }.body<JsonObject>()
            // The model's answer arrives as a JSON document encoded in a string.
            val llmResponse = response.getValue("data").jsonObject
                .getValue("llm_response").jsonPrimitive.content
            val answer = json.decodeFromString(JsonObject.serializer(), llmResponse)
            // For a data.llm_response of "{\"suggestions\":[\"a\",\"b\"]}" this yields
            // [Suggestion("a"), Suggestion("b")]; a non-primitive array element makes
            // jsonPrimitive throw.
            return answer.getValue("suggestions").jsonArray.map { Suggestion(it.jsonPrimitive.content) }
        } catch (e: ResponseException) {
            throw ChatApiResponseException(e.response.status.value, cause = e)
        }
    }
}
