/*
 * Handles a failed suggestions load by logging it, recording its status code and marking
 * suggestions completed in preferences.
 */
package ai.echo.feature.chat

import ai.echo.core.data.exception.ResponseException
import ai.echo.core.logger.LogLevel
import logging.Logger

// Type: ai.echo.feature.chat.ChatSuggestionsErrorHandler
internal class ChatSuggestionsErrorHandler(
    val viewModel: ChatViewModel,
) {
    suspend operator fun invoke(t: Throwable) {
        Logger.log(LogLevel.ERROR, t, null)
        // Errors other than ResponseException carry no code, so the status code becomes null.
        viewModel.chatStateHelper.setStatusCode((t as? ResponseException)?.code)
        viewModel.preferencesRepository.setChatSuggestionsCompleted()
    }
}
