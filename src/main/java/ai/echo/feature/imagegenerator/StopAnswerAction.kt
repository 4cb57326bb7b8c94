/*
 * Stops an in-progress answer: it logs a stopAnswer analytics event, then cancels the view model's
 * send job.
 */
package ai.echo.feature.imagegenerator

import ai.echo.core.data.analytics.Conversation
import ai.echo.core.data.analytics.Message
import analytics.trackEventWithPayload

internal class StopAnswerAction(private val receiver: ImageGeneratorViewModel) : () -> Unit {
    override fun invoke() {
    // Requires conversationId to be non-null, or a NullPointerException is thrown before the job
    // is cancelled.
    trackEventWithPayload(receiver.analytics, "stopAnswer", emptyArray(), listOf(
        Conversation(receiver.conversationId!!),
        Message(receiver.conversationId!!),
    ))
    receiver.sendJob?.cancel()
}}
