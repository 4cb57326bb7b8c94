/*
 * Defines the error raised when image generation is not authorized.
 */
package ai.echo.core.data.exception

/**
 * It extends IllegalStateException directly rather than ResponseException, so it has no code, and
 * handlers for ResponseException do not catch it.
 */
class UnauthorizedImageGenerationException(message: String?, cause: Throwable?) : IllegalStateException(message, cause)
