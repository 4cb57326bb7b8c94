/*
 * Decides whether the special offer should be shown. It returns false as soon as the subscription
 * result succeeds, the offer is suppressed, or onboarding is not completed. Next, the remote
 * specialOffer variant must allow it. Finally, it returns true only when the stored display date
 * is not today's local date.
 */
package ai.echo.feature.home

import ai.echo.core.data.preferences.Preferences
import ai.core.payment.model.BooleanResult
import com.elvalia.remoteconfiglib.RemoteConfig
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn

class SpecialOfferNeededCombiner(
    private val viewModel: HomeViewModel,
) {
    suspend operator fun invoke(
        hasAnySubscription: BooleanResult,
        offerSuppressed: Boolean,
        preferences: Preferences,
        onboardingPassed: Boolean,
    ): Boolean {
        val shouldNotShowOffer =
            hasAnySubscription.isSuccess || offerSuppressed || !preferences.onboardingCompleted

        if (shouldNotShowOffer) return false

        // Example: a remote value of 2 passes whatever onboardingPassed is, while 0 or 3 always
        // ends in false.
        val specialOfferVariant =
            RemoteConfig.getLong("specialOffer").toInt()

        // Variant 1 only applies while onboarding has not been passed; variant 2 always applies
        val conditionMet = when (specialOfferVariant) {
            1 -> !onboardingPassed
            2 -> true
            else -> false
        }

        if (!conditionMet) return false

        val todayFormatted =
            Clock.System.todayIn(TimeZone.currentSystemDefault())

        // Compared against the date in the device's current default time zone.
        return preferences.specialOfferDisplayDate != todayFormatted
    }
}
