package ai.echo.feature.settings

import ai.core.payment.PaymentFlowMapper
import ai.core.payment.PaymentRepositoryImpl
import ai.echo.core.ui.component.RestoreState
import ai.echo.feature.settings.onProKeyChange as storeProKey
import ai.echo.feature.settings.restoreSubscriptions as restore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SettingsViewModel(
    val paymentRepository: PaymentRepositoryImpl
) : ViewModel() {

    /**
     * Premium means the payment state's isSuccess (BooleanMapCollector). A null state counts as not
     * premium. Eager collection keeps the value current before any screen collects, and it reads
     * false until the first emission.
     */
    val isPremium: StateFlow<Boolean> = PaymentFlowMapper<Boolean>(paymentRepository.subscriptionFlow(), 17)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = false
        )

    val pendingPurchase = MutableStateFlow<RestoreState?>(null)
    val pendingPurchaseState = pendingPurchase.asStateFlow()

    /**
     * The label reads as an empty string until proKeyFlow first emits.
     */
    val priceLabel = PaymentFlowMapper<String>(paymentRepository.proKey(), 0).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = "",
    )

    /** The restore row: runs restoreSubscriptions, which reports through [pendingPurchaseState]. */
    fun restoreSubscriptions() {
        viewModelScope.launch { restore() }
    }

    /** The restore dialog's dismissal: no restore state is shown. */
    fun onRestoreDismiss() {
        pendingPurchase.value = null
    }

    /** The pro-key dialog's confirm: stores the key (onProKeyChange), which the payment state then tries. */
    fun onProKeyChange(key: String) {
        viewModelScope.launch { storeProKey(key) }
    }
}
