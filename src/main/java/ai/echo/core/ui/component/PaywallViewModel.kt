/*
 * Holds one paywall's state in a MutableStateFlow that screens read as uiState. The init block
 * starts four long-running collectors in viewModelScope and logs the view once. Each public method
 * launches one of the companion extensions or logs an event. Every state change goes through
 * mutableState.update and replaces only the fields it names.
 */
package ai.echo.core.ui.component

import ai.core.payment.PaymentRepositoryImpl
import ai.core.payment.model.BooleanResult
import ai.echo.config.EchoAppConfig
import ai.echo.core.common.suspendLazy
import ai.echo.core.data.analytics.Analytics
import ai.echo.core.data.analytics.AnalyticsRepositoryImpl
import ai.echo.core.data.preferences.PreferencesRepositoryImpl
import ai.echo.core.data.repository.ChatbotsRepositoryImpl
import ai.echo.core.data.specialoffer.SpecialOfferController
import ai.echo.core.data.user.UserFlowHolder
import ai.echo.core.data.util.ConnectivityNetworkMonitor
import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.time.Duration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ai.echo.core.ui.component.loadSubscriptions as loadSubscriptionsNow
import ai.echo.core.ui.component.logEvent as trackEvent
import ai.echo.core.ui.component.purchase as purchaseNow
import ai.echo.core.ui.component.restoreSubscriptions as restoreSubscriptionsNow

/**
 * The paywall's view model, built by ScreenFactory with the paywall id, its source and the
 * chatbot that led to it ([referral]). Loading, buying, restoring and the event log are the
 * view model extensions beside it (LoadSubscriptions, Purchase, RestoreSubscriptions, LogEvent);
 * the members here start them for the screens.
 */
class PaywallViewModel(
    val paywallId: String,
    val source: String,
    val referral: String?,
    val paymentRepository: PaymentRepositoryImpl,
    val userRepository: UserFlowHolder,
    val chatbotsRepository: ChatbotsRepositoryImpl,
    val networkMonitor: ConnectivityNetworkMonitor,
    val analyticsRepository: AnalyticsRepositoryImpl,
    val analytics: Analytics,
    val specialOfferTimer: SpecialOfferController,
    val preferencesRepository: PreferencesRepositoryImpl,
    config: EchoAppConfig,
) : ViewModel() {
    /** Builds the view model for one paywall; ScreenFactory is the app's factory. */
    interface Factory {
        /**
         * ImagePaywall passes its placement as paywallStyle when it builds the view model.
         */
        fun createScreen(paywallId: String, source: String, paywallStyle: String?): PaywallViewModel
    }

    /**
     * update runs its transform in a compare-and-set loop, so concurrent coroutines that change
     * different fields do not overwrite each other.
     */
    val mutableState = MutableStateFlow(PaywallUiState(null, false, false, false, null, null))
    val state = mutableState.asStateFlow()
    /**
     * uiState is the same read-only flow as state, under the name ImagePaywall collects.
     */
    val uiState = state
    /**
     * Only the exact id "specialOffer" turns this on, and it decides sections below.
     */
    val isSpecialOffer = paywallId == "specialOffer"

    /** The special offer sells only the yearly product; the other paywalls the configured list. */
    val sections = if (isSpecialOffer) listOf(config.yearlyProductId) else config.googleSubscriptionProductId
    val sectionId = suspendLazy { fetchSectionId() }

    /**
     * The collectors live until viewModelScope is cancelled when the view model is cleared.
     * logProView runs here, so a view is logged once per view model rather than once per
     * composition.
     */
    init {
        viewModelScope.launch { collectSubscriptions() }
        viewModelScope.launch { collectUserMode() }
        viewModelScope.launch { notifyViewAndSpecialOffer() }
        viewModelScope.launch { collectSpecialOfferTimer() }
        logProView(this)
    }

    /**
     * A null argument keeps the current field. updateWith(mode = true) sets isUserReviewer and
     * leaves isUserPro as it was, while a result with isSuccess false sets isUserPro to false.
     */
    fun updateWith(subscription: BooleanResult? = null, mode: Boolean? = null) {
        mutableState.update {
            it.copy(
                isUserPro = subscription?.isSuccess ?: it.isUserPro,
                isUserReviewer = mode ?: it.isUserReviewer,
            )
        }
    }

    /** The special offer's time left; a null timer ends the offer. */
    fun updateWith(timer: Duration?) {
        mutableState.update { it.copy(specialOfferState = timer?.let(::SpecialOfferState)) }
    }

    fun loadSubscriptions() {
        // Each call launches its own load, so two calls run two loads at once.
        viewModelScope.launch { loadSubscriptionsNow() }
    }

    fun loadOffers() = loadSubscriptions()

    fun startPurchase(activity: Activity, subscriptionId: String) {
        logEvent("proContinue", "productId" to subscriptionId)
        viewModelScope.launch { purchaseNow(activity, subscriptionId) }
    }

    fun restoreSubscriptions() {
        viewModelScope.launch { restoreSubscriptionsNow() }
    }

    fun logEvent(name: String, vararg params: Pair<String, Any?>) {
        viewModelScope.launch { trackEvent(name, *params) }
    }

    fun onLoadError() = logProFailureView(this)

    fun onDismiss(state: PaywallUiState) {
        // With purchaseInProgress true, no proClose is logged; the event is sent only for a close
        // with no purchase under way.
        if (!state.purchaseInProgress) logEvent("proClose")
    }

    fun onRestoreDismiss() = resetState()

    fun resetState() {
        // Only restoreState is cleared; every other field keeps its value.
        mutableState.update { it.copy(restoreState = null) }
    }
}
