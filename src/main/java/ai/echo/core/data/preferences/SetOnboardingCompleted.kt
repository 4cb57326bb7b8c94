package ai.echo.core.data.preferences

/**
 * Returns a copy with onboarding marked completed. The original stays as it was.
 */
internal fun Preferences.setOnboardingCompleted() = copy(onboardingCompleted = true)
