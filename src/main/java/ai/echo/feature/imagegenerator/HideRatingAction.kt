/*
 * Function object that hides the rating prompt by setting ratingVisible to false.
 */
package ai.echo.feature.imagegenerator

private class HideRatingAction(private val receiver: ImageGeneratorViewModel) : () -> Unit {
    override fun invoke() { receiver.ratingVisible = false }
}
