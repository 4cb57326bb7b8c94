/*
 * Maps each preferences emission to its onboarding-completed flag and passes it to a
 * ChatFlowCollector holding this view model.
 */
package ai.echo.feature.onboarding

import ai.echo.feature.chat.ChatFlowCollector
import kotlinx.coroutines.flow.map

internal suspend fun OnboardingViewModel.collectOnboardingCompleted() {
    preferencesRepository.data
        .map { preferences -> preferences.onboardingCompleted }
        .collect(ChatFlowCollector(2, this))
}
