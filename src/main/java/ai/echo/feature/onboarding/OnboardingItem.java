/*
 * Empty marker interface that declares no members; OnboardingContent implements it.
 */
package ai.echo.feature.onboarding;

public interface OnboardingItem {
}
