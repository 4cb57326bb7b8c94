/*
 * Exposes the sticky special-offer state by combining subscription status with the offer
 * countdown, and hides it when the subscription lookup succeeds.
 */
package ai.echo.core.ui.component

import ai.core.payment.PaymentRepositoryImpl
import ai.echo.core.data.specialoffer.SpecialOfferController
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.WhileSubscribed
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlin.time.Duration.Companion.seconds

class StickyOfferViewModel(
    paymentRepository: PaymentRepositoryImpl,
    specialOfferTimer: SpecialOfferController,
) : ViewModel() {
    /**
     * A successful subscription result yields null, and otherwise a non-null timeLeft becomes
     * SpecialOfferState. Upstream stays collected for 5 seconds after the last subscriber leaves.
     */
    val specialOfferState : StateFlow<SpecialOfferState?> = paymentRepository.subscriptionFlow().combine(specialOfferTimer.timeLeft) { isSubscribed, offer -> if (isSubscribed?.isSuccess == true) null else offer?.let(::SpecialOfferState) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5.seconds), null)
}
