/*
 * Function object that tells the view model to send the current message.
 */
package ai.echo.feature.imagegenerator

private class SendMessageAction(private val receiver: ImageGeneratorViewModel) : () -> Unit {
    override fun invoke() =
        receiver.sendMessage()
}
