/*
 * Function object that asks the view model to try showing the rating dialog.
 */
package ai.echo.feature.imagegenerator

private class ShowRatingDialogAction(private val receiver: ImageGeneratorViewModel) : () -> Unit {
    override fun invoke() {
     receiver.attemptToShowRatingDialog()
}}
