/*
 * Suggestions show only before the first letter is tracked and when the input was last updated by
 * the user or a suggestion.
 */
package ai.echo.feature.chat

import ai.echo.core.data.analytics.AnalyticsData
import ai.echo.core.ui.component.MessageInput
import ai.echo.core.ui.component.MessageInputState

// Type: ai.echo.feature.chat.SuggestionVisibilityCombiner
internal class SuggestionVisibilityCombiner {
    suspend operator fun invoke(
        analyticsData: AnalyticsData,
        messageInput: MessageInputState?,
    ): Boolean {
        // A null messageInput gives a null updatedBy, so the result is false.
        return analyticsData.firstLetterTracked.not() && messageInput?.updatedBy in listOf(MessageInput.UpdatedBy.USER, MessageInput.UpdatedBy.SUGGESTION)
    }
}
