/*
 * Function object that asks the image generator view model to cancel generation when invoked.
 */
package ai.echo.feature.imagegenerator

private class CancelGeneration(private val receiver: ImageGeneratorViewModel) : () -> Unit {
    override fun invoke() =
        receiver.cancelGeneration()
}
