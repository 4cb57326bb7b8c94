/*
 * Function object whose invocation calls the view model's cancelGeneration method.
 */
package ai.echo.feature.imagegenerator

private class CancelListening(private val receiver: ImageGeneratorViewModel) : () -> Unit {
    override fun invoke() =
        receiver.cancelGeneration()
}
