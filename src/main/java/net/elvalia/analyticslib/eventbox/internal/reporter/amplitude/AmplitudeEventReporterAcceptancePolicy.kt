/*
 * Decides whether a request may be sent to Amplitude. The length check runs first and logs an
 * error when it fails. Only after it passes must every setup condition hold, and then every event
 * filter. Empty condition or filter lists accept the request.
 */
package net.elvalia.analyticslib.eventbox.internal.reporter.amplitude

import net.elvalia.analyticslib.eventbox.EventFilter
import net.elvalia.analyticslib.eventbox.EventRequest
import net.elvalia.analyticslib.eventbox.internal.logger.Logger
import utils.AcquisitionUtils

internal class AmplitudeEventReporterAcceptancePolicy(
    private val amplitudeChecker: AmplitudeChecker,
    private val setupConditions: List<AmplitudeTestSetupCondition>,
    private val eventConditions: ArrayList<EventFilter>
) {

    suspend fun accept(request: EventRequest): Boolean {
        // Event name, property keys and property values must stay under 1024 characters
        val hasLengthError = request.eventName.length >= 1024 ||
            AcquisitionUtils.isAnyTooLong(request.eventData.map { it.key }) ||
            AcquisitionUtils.isAnyTooLong(request.eventData.map { "${it.value}" })

        val errorList = ArrayList<String>()
        if (hasLengthError) {
            errorList.add("Check you event key/value length. Make sure key/values are max 1024 character long.")
        }

        // Logging does not change the result, which is decided from hasLengthError below.
        if (errorList.isNotEmpty()) {
            val exception = IllegalStateException(
                "Amplitude Acceptance Policy Error! $errorList "
            )

            Logger.logError(amplitudeChecker.logger, exception)
        }

        return if (hasLengthError) {
            // For example, a 1024-character event name ends here, and no condition or filter is
            // evaluated.
            false
        } else {
            // all() stops at the first unsatisfied condition, so later conditions and all filters
            // are skipped.
            val isValidAmplitudeTestSetup = setupConditions.all {
                it.isSatisfied(request)
            }

            if (!isValidAmplitudeTestSetup) {
                false
            } else {
                eventConditions.all {
                    it.isAllowed(request)
                }
            }
        }
    }
}
