package ai.echo.feature.onboarding

import ai.echo.core.data.model.OnboardingPaywallType
import ai.echo.core.data.model.OnboardingType

/**
 * Null in the three optional flags means not yet known; the content composable waits until all are
 * set.
 */
data class OnboardingUiState(
    val completed: Boolean,
    val contentIncluded: Boolean?,
    val paywallIncluded: Boolean?,
    val isPricelessPaywall: Boolean?,
    val onboardingType: OnboardingType,
    val onboardingPaywallType: OnboardingPaywallType,
    /** Whether the app check marked the user as a reviewer, who gets the reviewer paywall. */
    val isUserReviewer: Boolean = false,
)
