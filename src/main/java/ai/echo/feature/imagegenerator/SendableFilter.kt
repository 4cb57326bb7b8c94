/*
 * Returns true only while the first letter is untracked and the input was last changed by the user
 * or a suggestion; a null input gives false.
 */
package ai.echo.feature.imagegenerator

import ai.echo.core.data.analytics.AnalyticsData
import ai.echo.core.ui.component.MessageInput

internal fun isSendable(
    analyticsData: AnalyticsData,
    messageInput: MessageInput?
): Boolean {
    val typed =
        !analyticsData.firstLetterTracked && messageInput?.updatedBy in listOf(
            MessageInput.UpdatedBy.USER,
            MessageInput.UpdatedBy.SUGGESTION
        )
    return typed
}
