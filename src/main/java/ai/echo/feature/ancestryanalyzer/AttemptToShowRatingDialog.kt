/*
 * Shows the rating prompt at most once. It skips premium users and uses a remote-config percentage
 * as the chance of showing.
 */
package ai.echo.feature.ancestryanalyzer

import kotlinx.coroutines.flow.first
import kotlin.random.Random

internal suspend fun AncestryAnalyzerViewModel.attemptToShowRatingDialog() {
  val isRatingCompleted = preferencesRepository.data.first().ratingCompleted
  if (isRatingCompleted) return

  val isPremiumUser = userRepository.premiumState.first()
  if (isPremiumUser) return

  val rateLimits = remoteConfigRepository.getRateDialogConfig().showPercentage
  // The draw is from 1 to 100, so a showPercentage of 30 passes for draws 1 to 30, while 0 never
  // passes.
  val shouldShowRateDialog = Random.nextInt(1, 101) <= rateLimits
  if (shouldShowRateDialog.not()) return
  ratingVisible = true
  preferencesRepository.setRatingCompleted()
}
