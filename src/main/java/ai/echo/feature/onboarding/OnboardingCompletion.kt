package ai.echo.feature.onboarding

/**
 * Forwards completion of the onboarding flow to the view model.
 */
internal class OnboardingCompletion(private val viewModel: OnboardingViewModel) : () -> Unit {
    /**
     * Lets this object be passed wherever a plain no-argument callback is expected.
     */
    override fun invoke() {
        viewModel.onCompleted()
    }
}

/**
 * Persists the completion flag that collectOnboardingCompleted observes.
 */
internal suspend fun OnboardingViewModel.markOnboardingCompleted() {
    preferencesRepository.setOnboardingCompleted()
}
