package ai.echo.feature.home

import ai.echo.core.data.preferences.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards the onboardingCompleted flag of each [Preferences] value downstream.
 */
class PreferenceFlowMapper(
    val upstream: FlowCollector<Boolean?>,
) : FlowCollector<Preferences> {
    /**
     * Emits null when the preferences hold no onboarding value yet, so collectors can tell
     * "unknown" apart from false.
     */
    override suspend fun emit(value: Preferences) {
        upstream.emit(value.onboardingCompleted)
    }
}
