/*
 * Runtime exception that carries a message and the underlying failure cause.
 */
package ai.echo.feature.chat.exception

class ImageLoadingException(
    message: String,
    cause: Throwable
) : RuntimeException(message, cause)
