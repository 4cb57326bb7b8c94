/*
 * Sends an accepted request to Amplitude as a tracked event. The acceptance policy is checked
 * first, and a rejected request returns without any logging here. An empty name is logged as an
 * error and tracked as "unknown". The Amplitude instance comes from the tools provider, which must
 * already hold one or the call throws.
 */
package net.elvalia.analyticslib.eventbox.internal.reporter.amplitude

import android.util.Log
import com.amplitude.android.Amplitude
import net.elvalia.analyticslib.eventbox.EventRequest
import net.elvalia.analyticslib.eventbox.internal.tools.ToolsInstanceProvider
import net.elvalia.analyticslib.eventbox.internal.tools.amplitude.AmplitudeInstanceProvider

internal class AmplitudeEventReporter(
    private val toolsInstanceProvider: ToolsInstanceProvider,
    private val acceptancePolicy: AmplitudeEventReporterAcceptancePolicy
) : net.elvalia.analyticslib.eventbox.internal.reporter.EventReporter {

    override suspend fun reportEvent(request: EventRequest) {
        val isAccepted = acceptancePolicy.accept(request)

        if (!isAccepted) {
            return
        }

        if (request.eventName.isEmpty()) {
            Log.e(AmplitudeReporterNames.className, "Event name is not set! Set your event name. Request: $request")
        }

        // For example, "" becomes "unknown", while "signup" is tracked unchanged.
        val eventName = request.eventName.ifEmpty { "unknown" }

        toolsInstanceProvider.requireAmplitude().track(
            eventName,
            request.eventData
        )
    }

    private fun ToolsInstanceProvider.requireAmplitude(): Amplitude {
        // A null amplitude property fails with IllegalStateException, so the event is never
        // silently dropped.
        val nonOptionalParameter = amplitude as AmplitudeInstanceProvider? ?: throw IllegalStateException(
            "Amplitude API is null. Did you forget to initialize Tools? Call Tools.initialize()"
        )

        return nonOptionalParameter.amplitude.value
    }
}
