package ai.echo.feature.onboarding

/**
 * Persists the completion flag that collectOnboardingCompleted observes.
 */
internal suspend fun OnboardingViewModel.markOnboardingCompleted() {
    preferencesRepository.setOnboardingCompleted()
}
