/*
 * Reads a streaming chat completion body line by line and decodes each data: line as
 * ChatCompletionData. It emits each event with the HTTP status attached. An event carrying an
 * error aborts with ChatApiResponseException, and one with a finish reason ends collection.
 */
package ai.echo.core.chatapi

import ai.echo.core.chatapi.exception.ChatApiResponseException
import ai.echo.core.logger.LogLevel
import logging.Logger
import chatapi.model.ChatCompletionData
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readUTF8Line
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import java.util.concurrent.CancellationException

internal suspend fun FlowCollector<ChatCompletionData>.collectChatCompletionResponse(
  response: HttpResponse,
  json: Json,
) {
  val channel = response.body<ByteReadChannel>()
  // If the channel closes before a finish reason arrives, the loop ends and the flow completes
  // without error.
  while (!channel.isClosedForRead) {
    // A line such as "data: {...}" yields "{...}". Lines without that prefix, a null read at end
    // of stream, and events that fail to decode all skip to the next iteration.
    val completionData =
      channel
        .readUTF8Line(Int.MAX_VALUE)
        ?.takeIf { it.startsWith("data:") }
        ?.removePrefix("data:")
        ?.trim()
        ?.let {
          try {
            json.decodeFromString(ChatCompletionData.serializer(), it)
          } catch (e: CancellationException) {
            // Cancellation is rethrown so that it is not logged and swallowed as a decode failure.
            throw e
          } catch (t: Exception) {
            // Malformed events are logged and skipped.
            Logger.log(LogLevel.WARNING, t, null)
            null
          }
        } ?: continue

    completionData.error?.let { error ->
      throw ChatApiResponseException(code = error.code, identifier = error.identifier.value)
    }

    // Emits a copy of the event with responseCode set to the HTTP status, for example 200.
    emit(
      response.status.value.let { status ->
        ChatCompletionData(
          content = completionData.content,
          imageContent = completionData.imageContent,
          action = completionData.action,
          finishReason = completionData.finishReason,
          rateLimits = completionData.rateLimits,
          error = completionData.error,
          responseCode = status,
        )
      }
    )

    // The first event with a finish reason stops reading, and any later lines are left unread.
    if (completionData.finishReason != null) {
      return
    }
  }
}
