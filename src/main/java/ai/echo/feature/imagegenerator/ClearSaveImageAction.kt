/*
 * Function object that resets the view model's save state to null when invoked.
 */
package ai.echo.feature.imagegenerator

private class ClearSaveImageAction(private val receiver: ImageGeneratorViewModel) : () -> Unit {
    override fun invoke() {
        receiver.saveState.value = null
    }
}
