/*
 * A plain holder in which viewModel is fixed at construction. statusCode starts as null and
 * changes only through setStatusCode, because its own setter is private.
 */
package app.chat

import ai.echo.feature.chat.ChatViewModel

/**
 * The chat view model's helper state, written from its callers: the view model it serves (through
 * which the analytics helpers reach it) and the status code of the last suggestions request.
 */
class ChatStateHelper(val viewModel: ChatViewModel) {
    var statusCode: Int? = null
        private set

    fun setStatusCode(code: Int?) {
        statusCode = code
    }
}
