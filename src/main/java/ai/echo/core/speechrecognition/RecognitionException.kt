/*
 * Unchecked error that ends a recognition flow; message may be null.
 */
package ai.echo.core.speechrecognition

class RecognitionException(
    message: String?,
    cause: Throwable?,
) : RuntimeException(message, cause)
