package ai.echo.feature.settings

import ai.core.payment.PaymentRepositoryImpl
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class SettingsViewModel(
    val paymentRepository: PaymentRepositoryImpl
) : ViewModel() {

    /**
     * Premium means the subscription has a non-null key. A null subscription counts as not
     * premium. Eager collection keeps the value current before any screen collects, and it reads
     * false until the first emission.
     */
    val isPremium: StateFlow<Boolean> = paymentRepository.subscriptionFlow
        .map { it?.key != null }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = false
        )

    val pendingPurchase = MutableStateFlow<PurchaseRequest?>(null)
    val pendingPurchaseState = pendingPurchase.asStateFlow()

    /**
     * The label reads as an empty string until proKeyFlow first emits.
     */
    val priceLabel = paymentRepository.proKeyFlow.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = "",
    )
}
