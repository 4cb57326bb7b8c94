/*
 * Values 0, 2 and 3 are taken; 1 has no entry here.
 */
package ai.echo.core.data.model

/**
 * The onboarding pages that the remote config (onboardingTypeAndroid) picks by [value]: CONTROL's
 * pages, GROUP_2's pages, or DROP, which leaves the pages out.
 */
enum class OnboardingType(val value: Long) {
    CONTROL(0),
    GROUP_2(2),
    DROP(3),
}
