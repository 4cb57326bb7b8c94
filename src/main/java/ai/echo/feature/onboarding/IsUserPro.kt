/*
 * Reads the subscription status once, taking only the first emission and returning its isPro flag.
 */
package ai.echo.feature.onboarding

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal suspend fun OnboardingViewModel.isUserPro(): Boolean {
    return paymentRepository.subscriptionStatus()
        .map { status -> status.isPro }
        .first()
}
