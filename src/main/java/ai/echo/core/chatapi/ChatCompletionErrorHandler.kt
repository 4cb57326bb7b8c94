package ai.echo.core.chatapi

import ai.echo.core.chatapi.exception.ChatApiResponseException
import io.ktor.client.plugins.ResponseException

/**
 * Maps errors thrown while calling the chat completion API into a more specific
 * [ChatApiResponseException] when possible.
 *
 * A [ResponseException] becomes a [ChatApiResponseException] carrying the response status code;
 * all other exceptions are passed through unmodified.
 */
internal fun mapChatCompletionError(e: Throwable): Throwable =
  when (e) {
    is ResponseException ->
      ChatApiResponseException(code = e.response.status.value, cause = e)
    else -> e
  }
