package ai.echo.feature.onboarding

import ai.echo.core.data.model.OnboardingPaywallType

// ============== Onboarding-specific data models ==============
interface OnboardingItem {
    /** The page list's constructor of a content page, with its parameters' names. */
    companion object {
        fun OnboardingContent(background: Int, image: Int, title: Int, description: Int) =
            ai.echo.feature.onboarding.OnboardingContent(background, image, title, description)
    }
}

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
