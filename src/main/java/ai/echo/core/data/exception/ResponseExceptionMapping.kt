/*
 * Maps chat API failures to the app's exception types with a first-match when. Each mapped
 * exception is built with the original exception.
 */
package ai.echo.core.data.exception

import ai.echo.core.chatapi.exception.ChatApiResponseException

/**
 * The app's exception for a failed chat API call: context_length_exceeded gives
 * [ContextLengthExceededException], unauthorized_image_generation gives
 * [UnauthorizedImageGenerationException], HTTP 451 gives [ContentPolicyViolationException], any
 * other API error a [ResponseException] with its code and identifier (rate_limit_exceeded,
 * invalid_image...). Anything that is not an API error is returned unchanged.
 */
fun Throwable.toResponseException(): Throwable =
    when {
        this !is ChatApiResponseException -> this
        // Identifiers are tested before the status code, so an error with identifier
        // context_length_exceeded and code 451 becomes ContextLengthExceededException.
        identifier == "context_length_exceeded" -> ContextLengthExceededException(code, this)
        identifier == "unauthorized_image_generation" -> UnauthorizedImageGenerationException(message, this)
        code == 451 -> ContentPolicyViolationException(this)
        else -> ResponseException(code, identifier, cause = this)
    }
