/*
 * Dismissing all notifications only marks the image generation announcement completed in
 * preferences.
 */
package ai.echo.feature.chat

// Type: ai.echo.feature.chat.DismissAllNotificationsAction
internal class DismissAllNotificationsAction(
    val viewModel: ChatViewModel,
) {
    suspend operator fun invoke() {
        viewModel.preferencesRepository.setImageGenerationAnnouncementCompleted()
    }
}
