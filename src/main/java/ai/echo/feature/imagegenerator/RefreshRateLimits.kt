/*
 * Raises the refreshingRateLimits flag while the repository refreshes rate limits.
 */
package ai.echo.feature.imagegenerator

internal suspend fun ImageGeneratorViewModel.refreshRateLimitsWithState() {
    refreshingRateLimits.value = true
    chatRepository.refreshRateLimits()
    refreshingRateLimits.value = false
}
