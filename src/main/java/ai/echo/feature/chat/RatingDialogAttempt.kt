package ai.echo.feature.chat

import kotlin.random.Random
import kotlin.random.nextInt
import kotlinx.coroutines.flow.first

// Type: ai.echo.feature.chat.RatingDialogAttempt
internal class RatingDialogAttempt(
    val viewModel: ChatViewModel,
) {
    // Shows the rating dialog to a configured percentage of users who have not rated yet and are not subscribed.
    suspend operator fun invoke() {
        if (viewModel.preferencesRepository.data.first().ratingCompleted) {
            return
        } else if (viewModel.isPremium.value) {
            return
        }
        val enabledPercentage = viewModel.remoteConfigRepository.getRateDialogConfig().showPercentage
        // nextInt(1..100) is inclusive, so a percentage of 30 shows the dialog for draws 1 to 30;
        // 0 never shows it and 100 always does.
        if (Random.nextInt(1..100) > enabledPercentage) {
            return
        } else {
            // The dialog is marked as shown in the same step it becomes visible.
            viewModel.ratingVisible = true
            viewModel.preferencesRepository.setRatingCompleted()
        }
    }
}
