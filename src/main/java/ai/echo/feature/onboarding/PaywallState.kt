package ai.echo.feature.onboarding

import ai.echo.core.data.model.OnboardingPaywallType

// ============== Onboarding-specific data models ==============
sealed interface OnboardingItem

data class PaywallState(
    val isUserReviewer: Boolean,
    val isPriceless: Boolean,
    val onboardingPaywallType: OnboardingPaywallType,
) : OnboardingItem {
    /**
     * Printed as "Paywall(...)" rather than the class name.
     */
    override fun toString(): String =
        "Paywall(isUserReviewer=$isUserReviewer, isPriceless=$isPriceless, onboardingPaywallType=$onboardingPaywallType)"
}
