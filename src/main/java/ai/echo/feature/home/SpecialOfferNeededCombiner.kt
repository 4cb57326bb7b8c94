package ai.echo.feature.home

import ai.echo.core.data.preferences.Preferences
import c.BooleanResult
import com.elvalia.remoteconfiglib.d_2
import datetime.currentDateTimeIn

class SpecialOfferNeededCombiner(
    private val viewModel: HomeViewModel,
) {
    suspend operator fun invoke(
        hasAnySubscription: BooleanResult,
        offerSuppressed: Boolean,
        preferences: Preferences,
        onboardingPassed: Boolean,
    ): Boolean {
        // Any subscription, an explicit suppression or unfinished onboarding rules the offer out
        // before the remote variant is even read.
        val shouldNotShowOffer =
            hasAnySubscription.value || offerSuppressed || !preferences.onboardingCompleted

        if (shouldNotShowOffer) return false

        val specialOfferVariant =
            d_2.b("specialOffer").toInt()

        // Variant 1 only applies while onboarding has not been passed; variant 2 always applies
        val conditionMet = when (specialOfferVariant) {
            1 -> !onboardingPassed
            2 -> true
            else -> false
        }

        if (!conditionMet) return false

        val todayFormatted =
            currentDateTimeIn(timeZone = ui.e0_2.a())

        // Shows at most once per day: false when the stored display date equals today's formatted
        // date.
        return preferences.specialOfferDisplayDate != todayFormatted
    }
}
