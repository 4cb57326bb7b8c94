/*
 * Rebuilds the onboarding UI state from user lookups and remote config: the reviewer and pro
 * checks start as concurrent async jobs in the given scope, remote config values are read
 * meanwhile, and one update copies every result into mutableUiState.
 */
package ai.echo.feature.onboarding

import ai.echo.core.data.model.OnboardingPaywallType
import ai.echo.core.data.model.OnboardingType
import com.elvalia.remoteconfiglib.RemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

internal suspend fun OnboardingViewModel.refreshUiState(coroutineScope: CoroutineScope) {
    val reviewerResult = coroutineScope.async {
        isUserReviewer()
    }
    
    val proMemberResult = coroutineScope.async {
        isUserPro()
    }

    // Get onboarding type configuration
    val onboardingTypeValue = RemoteConfig.getLong("onboardingTypeAndroid")
    // Any remote value matching no entry's value falls back to CONTROL, as the paywall type does
    // below.
    val type = OnboardingType.entries.find {
        it.value == onboardingTypeValue
    } ?: OnboardingType.CONTROL

    // Get paywall type configuration
    val onboardingPaywallTypeValue = RemoteConfig.getLong("onboardingPaywallTypeAndroid")
    val onboardingPaywallType = OnboardingPaywallType.entries.find {
        it.value == onboardingPaywallTypeValue
    } ?: OnboardingPaywallType.CONTROL

    // The awaits run inside update, so the state write waits for both async lookups to finish.
    mutableUiState.update { OnboardingUiState ->
        OnboardingUiState.copy(
            isUserReviewer = reviewerResult.await(),
            isProMember = !proMemberResult.await(),
            isPricelessPaywall = RemoteConfig.get<Boolean>("isPricelessPaywall"),
            onboardingType = type,
            onboardingPaywallType = onboardingPaywallType
        )
    }
}
