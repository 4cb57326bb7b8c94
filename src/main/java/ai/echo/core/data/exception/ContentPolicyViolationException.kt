/*
 * Defines the error raised for a content policy violation, always carrying status code 451 and no
 * identifier.
 */
package ai.echo.core.data.exception

/**
 * The code is fixed at 451, so callers supply only the cause.
 */
class ContentPolicyViolationException(override val cause: Throwable?) : ResponseException(451, cause = cause)
