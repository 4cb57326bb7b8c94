package ai.echo.feature.ancestryanalyzer.exception

/**
 * Exception thrown when image loading fails.
 *
 * @param message The error message describing what went wrong
 * @param cause The underlying exception that caused this error
 */
class ImageLoadingException(
    message: String,
    cause: Throwable
) : RuntimeException(message, cause)
