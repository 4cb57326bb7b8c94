package ai.echo.feature.onboarding

import ai.echo.core.data.preferences.Preferences
import kotlinx.coroutines.flow.FlowCollector

// Forwards the onboarding-completed flag of each emitted preferences value.
class OnboardingCompletedCollector(
    private val upstream: FlowCollector<Boolean?>
) : FlowCollector<Preferences> {
    /**
     * A null flag is passed through unchanged; the receiver decides how to treat it.
     */
    override suspend fun emit(value: Preferences) {
        val completed = value.onboardingCompleted
        upstream.emit(completed)
    }
}
