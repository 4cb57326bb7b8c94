/*
 * Posts a chat completion request to the submit path and streams the event-stream response into
 * this collector through collectChatCompletionResponse.
 */
package ai.echo.core.chatapi

import chatapi.model.ChatCompletionData
import chatapi.model.ChatCompletionRequest
import io.ktor.client.HttpClient
import io.ktor.client.request.header
import io.ktor.client.request.headers
import io.ktor.client.request.preparePost
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json

internal suspend inline fun FlowCollector<ChatCompletionData>.chatCompletionFlow(
  httpClient: HttpClient,
  json: Json,
  request: ChatCompletionRequest,
) {
  // The response stays open only inside execute's block, so the whole stream is read there before
  // the call returns.
  httpClient
    .preparePost {
      url("submit")
      // Asks for server-sent events, which arrive in the data: line format that the response
      // reader parses.
      header(HttpHeaders.Accept, ContentType.Text.EventStream.toString())
      headers { append(HttpHeaders.CacheControl, "no-cache") }
      setBody(request)
    }
    .execute { response -> collectChatCompletionResponse(response, json) }
}
