/*
 * Suspends until the user repository's flow emits, returning that first Boolean.
 */
package ai.echo.feature.onboarding

import kotlinx.coroutines.flow.first

internal suspend fun OnboardingViewModel.isUserReviewer(): Boolean {
    return userRepository.flow.first()
}
