/*
 * Yields offer state holding the remaining duration, or null for pro users or when there is no
 * offer.
 */
package ai.echo.core.ui.component

import common.BooleanResult
import offer.SpecialOffer

class SpecialOfferStateMapping {
    fun map(isPro: BooleanResult, specialOffer: SpecialOffer?): SpecialOfferState? =
        if (isPro.value || specialOffer == null) null
        else SpecialOfferState(specialOffer.remainingDuration)
}
