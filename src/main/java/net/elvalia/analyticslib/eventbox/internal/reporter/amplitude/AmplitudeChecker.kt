/*
 * Warns when an ordinary event uses parameter keys listed as pro event keys. The warning is an
 * IllegalStateException reported through the shared log sink, and the event itself is left
 * untouched.
 */
package net.elvalia.analyticslib.eventbox.internal.reporter.amplitude

import net.elvalia.analyticslib.eventbox.EventRequest
import net.elvalia.analyticslib.eventbox.internal.logger.LogSink
import net.elvalia.analyticslib.eventbox.internal.logger.Logger

/**
 * Holds the sink Amplitude errors go to, and flags events that carry the parameter keys kept for
 * pro events, which are to be sent with EventBox.sendProEvent.
 */
internal class AmplitudeChecker(val logger: LogSink) {

    private val proEventKeys = listOf(
        "source", "paywallId", "filter", "testId", "testGroup", "productId",
        "token0", "token1", "token2", "token3", "token4",
        "token5", "token6", "token7", "token8", "token9",
    )

    /**
     * Logs an error and lets the event go on; nothing is dropped here.
     */
    fun checkEvent(eventRequest: EventRequest) {
        // Keeps the event's own key order, so an event with keys productId and title gives
        // [productId].
        val usedKeys = eventRequest.eventData.keys.filter { it in proEventKeys }
        if (usedKeys.isNotEmpty()) {
            // The exception is only reported, never thrown, so the caller carries on.
            Logger.logError(
                logger,
                IllegalStateException(
                    "Event ${eventRequest.eventName} uses the pro event keys $usedKeys. Send pro events with EventBox.sendProEvent()."
                )
            )
        }
    }
}
