/*
 * Function object that clears the view model's chat error by setting it to null.
 */
package ai.echo.feature.imagegenerator

private class ClearChatErrorAction(private val receiver: ImageGeneratorViewModel) : () -> Unit {
    override fun invoke() {
        receiver.setChatError(null)
    }
}
