/*
 * Defines the base error for failed responses, built from a status code and an optional
 * identifier.
 */
package ai.echo.core.data.exception

/**
 * The message defaults to the code and identifier joined by a space, and it is final, so
 * subclasses cannot change it. Because it extends IllegalStateException, handlers for that type
 * also catch it.
 */
open class ResponseException(
    open val code: Int,
    val identifier: String? = null,
    final override val message: String = "$code $identifier",
    override val cause: Throwable? = null,
) : IllegalStateException(message, cause)
