/*
 * Function object that asks the view model to refresh its rate limits.
 */
package ai.echo.feature.imagegenerator

private class RefreshRateLimitsAction(private val receiver: ImageGeneratorViewModel) : () -> Unit {
    override fun invoke() =
        receiver.onRefreshRateLimits()
}
