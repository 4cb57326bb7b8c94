/*
 * Defines the error raised when a response reports that the context length was exceeded.
 */
package ai.echo.core.data.exception

/**
 * Unlike the policy error, the caller passes the code, and the identifier is always
 * "context_length_exceeded", so code 400 gives the message "400 context_length_exceeded".
 */
class ContextLengthExceededException(override val code: Int, override val cause: Throwable?) :
    ResponseException(code, "context_length_exceeded", cause = cause)
