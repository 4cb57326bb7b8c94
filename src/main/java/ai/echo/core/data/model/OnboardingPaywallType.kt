/*
 * Group values are 0 and 1; no entry exists for any other number.
 */
package ai.echo.core.data.model

/** The onboarding paywall that the remote config (onboardingPaywallTypeAndroid) picks by [value]. */
enum class OnboardingPaywallType(val value: Long) {
    CONTROL(0),
    GROUP_1(1),
}
