/*
 * Drives a paywall screen: it picks product ids, loads subscriptions, runs purchases and restores,
 * and publishes every outcome through one PaywallUiState flow. All work runs in viewModelScope and
 * changes state only through mutableState. The collectors started in init watch that same state to
 * set completion and to log failures, so the order of field updates inside purchase decides what
 * they see. Analytics events go through logEvent, which tags them with paywallId.
 */
package ai.echo.core.ui.component

import ai.core.payment.PaymentRepositoryImpl
import ai.echo.config.EchoAppConfig
import ai.echo.core.common.suspendLazy
import ai.echo.core.data.analytics.AnalyticsRepositoryImpl
import ai.echo.core.data.preferences.PreferencesUpdater
import ai.echo.core.data.repository.ChatbotsRepositoryImpl
import ai.echo.core.data.specialoffer.SpecialOfferController
import ai.echo.core.data.user.UserFlowHolder
import ai.echo.core.data.util.ConnectivityNetworkMonitor
import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tracking.Analytics

class PaywallViewModel2(
    val paywallId: String,
    val source: String,
    val details: String?,
    val paymentRepository: PaymentRepositoryImpl,
    val userRepository: UserFlowHolder,
    val chatbotsRepository: ChatbotsRepositoryImpl,
    val networkMonitor: ConnectivityNetworkMonitor,
    val analyticsRepository: AnalyticsRepositoryImpl,
    val analytics: Analytics,
    val specialOfferTimer: SpecialOfferController,
    val preferencesRepository: PreferencesUpdater,
    config: EchoAppConfig
) : ViewModel() {
    val mutableState = MutableStateFlow(PaywallUiState(null, false, false, false, null, null))
    val state = mutableState.asStateFlow()
    /**
     * The special-offer paywall offers only the yearly product, and any other id uses the full
     * configured list.
     */
    val isSpecialOffer = paywallId == "specialOffer"
    val productIds = if (isSpecialOffer) {
        listOf(config.yearlyProductId)
    } else {
        config.productIds
    }
    init {
        viewModelScope.launch {
            // On the special-offer paywall, each non-empty product list that is displayed logs
            // paywallViewed with the first product id. Other paywalls never pass this filter.
            paymentRepository.displayedProducts.filter {
                isSpecialOffer && it.isNotEmpty()
            }.collect {
                if (productIds.isNotEmpty()) {
                    this@PaywallViewModel2.logEvent("paywallViewed", "id" to productIds.first())
                }
            }
        }
        viewModelScope.launch {
            // StateFlow emits on every later change, so this sets complete again after each update
            // while transactionComplete stays true and transactionError stays false.
            state.filter {
                !it.transactionError && it.transactionComplete
            }.collect {
                mutableState.update { it.copy(complete = true) }
            }
        }
        viewModelScope.launch {
            state.filter {
                it.transactionError
            }.collect {
                this@PaywallViewModel2.logEvent("failed")
            }
        }
        if (isSpecialOffer) {
            viewModelScope.launch {
                networkMonitor.isOnline.map {
                    !it
                }.distinctUntilChanged().collect {
                    this@PaywallViewModel2.logEvent("offline isPaywall: $isSpecialOffer")
                }
            }
        }
        // Property initializers placed after this block, such as sectionId, run after it, so
        // nothing here may read them.
        loadSubscriptions()
    }
    val sectionId = suspendLazy {
        // The resulting list has one price per product id, in the same order as productIds.
        productIds.map {
            paymentRepository.getProductPrice(it, 12)
        }
    }
    fun loadSubscriptions() {
        viewModelScope.launch {
            val subscriptions = paymentRepository.getPremiumSubs()
            mutableState.update { it.copy(subscriptions = subscriptions) }
        }
    }
    fun logEvent(name: String, vararg params: Pair<String, Any?>) {
        viewModelScope.launch {
            analytics.logEvent(paywallId, name, params = params as Array<out Pair<String, Any>>)
        }
    }
    fun resetState() {
        // The loop retries compareAndSet until no other update slipped in between the read and the
        // write. Only restoreState is cleared, and concurrent changes to other fields survive.
        while (true) {
            val oldState = mutableState.value
            if (mutableState.compareAndSet(oldState, oldState.copy(restoreState = null)))
                break
        }
    }
    fun purchase(activity: Activity, subscriptionId: String) {
        // The click is logged before the coroutine starts, so it is recorded even when the
        // purchase later fails or is canceled.
        logEvent("proContinue", "productId" to subscriptionId)
        viewModelScope.launch {
            analyticsRepository.log("paywallClick: $paywallId, productId: $subscriptionId")
            // Clearing the flag first turns a repeated error into a fresh false-to-true change,
            // which the failure collector in init can observe.
            mutableState.update { it.copy(transactionError = false) }
            when (val result = paymentRepository.purchase(activity, subscriptionId)) {
                // Canceled and Pending only post a message and leave both transaction flags as
                // they are.
                PurchaseResult.Canceled -> {
                    mutableState.update { it.copy(eventMessage = InterfaceUtilsImpl("transactionCanceled")) }
                }
                is PurchaseResult.Error -> {
                    // The error flag is set before the optional message. An Error with a null
                    // message posts no event message.
                    mutableState.update { it.copy(transactionError = true) }
                    result.message?.let { message ->
                        mutableState.update { it.copy(eventMessage = InterfaceUtilsImpl(message)) }
                    }
                }
                PurchaseResult.Pending -> {
                    mutableState.update { it.copy(eventMessage = InterfaceUtilsImpl("transactionPending")) }
                }
                PurchaseResult.Success -> {
                    // Setting transactionComplete lets the completion collector set complete. The
                    // chat-limit record and chatbot reset follow in the same coroutine.
                    mutableState.update { it.copy(transactionComplete = true) }
                    userRepository.recordChatLimitedEvent(false)
                    chatbotsRepository.reset()
                }
            }
        }
    }
    fun restoreSubscriptions() {
        viewModelScope.launch {
            when (paymentRepository.restorePurchases()) {
                is ai.core.Success -> {
                    // On success, the message is posted, then the chat-limit record and chatbot
                    // reset run, and restoreState becomes PREMIUM last. A failure sets FREE
                    // instead. Either value stays until resetState clears it to null.
                    mutableState.update { it.copy(eventMessage = InterfaceUtilsImpl("restoreCompleted")) }
                    userRepository.recordChatLimitedEvent(false)
                    chatbotsRepository.reset()
                    mutableState.update { it.copy(restoreState = SubscriptionState.PREMIUM) }
                }
                is ai.core.Failure -> {
                    mutableState.update { it.copy(eventMessage = InterfaceUtilsImpl("restoreFailed")) }
                    mutableState.update { it.copy(restoreState = SubscriptionState.FREE) }
                }
            }
        }
    }
}
