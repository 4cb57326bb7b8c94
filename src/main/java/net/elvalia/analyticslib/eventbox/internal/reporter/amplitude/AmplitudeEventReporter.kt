package net.elvalia.analyticslib.eventbox.internal.reporter.amplitude

import android.util.Log
import com.amplitude.android.Amplitude
import com.google.firebase.messaging.q_2
import net.elvalia.analyticslib.eventbox.EventRequest
import net.elvalia.analyticslib.eventbox.internal.tools.amplitude.AmplitudeInstanceProvider

internal class AmplitudeEventReporter(
    private val toolsInstanceProvider: q_2,
    private val acceptancePolicy: AmplitudeEventReporterAcceptancePolicy
) : net.elvalia.analyticslib.eventbox.internal.reporter.EventReporter {

    override suspend fun reportEvent(request: EventRequest) {
        // Rejected events return quietly with no log here.
        val isAccepted = acceptancePolicy.accept(request)

        if (!isAccepted) {
            return
        }

        // An empty name is logged, not rejected, and the event is still sent under a placeholder
        // name.
        if (request.name.isEmpty()) {
            Log.e(AmplitudeReporterConstants.TAG, "Event name is not set! Set your event name. Request: $request")
        }

        val eventName = request.name.ifEmpty { "unknown" }

        toolsInstanceProvider.requireAmplitude().track(
            eventName,
            request.properties
        )
    }

    private fun q_2.requireAmplitude(): Amplitude {
        // Fails with IllegalStateException when b is null or not an AmplitudeInstanceProvider, so
        // reporting before initialization throws out of reportEvent.
        val nonOptionalParameter = b as AmplitudeInstanceProvider? ?: throw IllegalStateException(
            "Amplitude API is null. Did you forget to initialize Tools? Call Tools.initialize()"
        )

        return nonOptionalParameter.amplitude.value
    }
}
