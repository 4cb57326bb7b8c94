package net.elvalia.analyticslib.eventbox.internal.reporter.amplitude

import checker.AmplitudeChecker
import net.elvalia.analyticslib.eventbox.EventRequest
import net.elvalia.analyticslib.eventbox.internal.logger.Logger
import com.elvalia.initlib.initializers.optional.eventbox.EventNameFilter
import utils.AcquisitionUtils

internal class AmplitudeEventReporterAcceptancePolicy(
    private val amplitudeChecker: AmplitudeChecker,
    private val setupConditions: List<AmplitudeTestSetupCondition>,
    private val eventConditions: ArrayList<EventNameFilter>
) {

    suspend fun accept(request: EventRequest): Boolean {
        // Event name, property keys and property values must stay under 1024 characters
        val hasLengthError = request.name.length >= 1024 ||
            AcquisitionUtils.isAnyTooLong(request.properties.map { it.key }) ||
            AcquisitionUtils.isAnyTooLong(request.properties.map { it.value.toString() })

        val errorList = ArrayList<String>()
        if (hasLengthError) {
            errorList.add("Check you event key/value length. Make sure key/values are max 1024 character long.")
        }

        if (errorList.isNotEmpty()) {
            val exception = IllegalStateException(
                "Amplitude Acceptance Policy Error! $errorList "
            )

            Logger.logError(amplitudeChecker.logger, exception)
        }

        // A length error rejects the event before any setup or name condition is checked.
        return if (hasLengthError) {
            false
        } else {
            // Every setup condition must hold; an empty list accepts every request.
            val isValidAmplitudeTestSetup = setupConditions.all {
                it.isSatisfied(request)
            }

            if (!isValidAmplitudeTestSetup) {
                false
            } else {
                // Every name filter must allow the event; with no filters, every request passes.
                eventConditions.all {
                    it.isAllowed(request)
                }
            }
        }
    }
}
