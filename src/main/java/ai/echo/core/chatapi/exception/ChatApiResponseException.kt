/*
 * Puts an HTTP status code and optional identifier into the message, e.g. "ResponseCode(value=404)
 * " when identifier is null.
 */
package ai.echo.core.chatapi.exception

class ChatApiResponseException(
    val code: Int,
    val identifier: String? = null,
    override val cause: Throwable? = null,
) : IllegalStateException("ResponseCode(value=$code) ${identifier.orEmpty()}", cause)
