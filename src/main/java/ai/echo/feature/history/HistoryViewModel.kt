/*
 * Exposes three StateFlows for the history screen, all started in viewModelScope so they end with
 * the ViewModel: conversation history, a premium flag and a user flag.
 */
package ai.echo.feature.history

import ai.core.payment.PaymentFlowMapper
import ai.core.payment.PaymentRepositoryImpl
import ai.echo.core.data.remoteconfig.RemoteConfigRepositoryImpl
import ai.echo.core.data.repository.ChatRepositoryImpl
import ai.echo.core.data.user.UserFlowHolder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.l0_2
import kotlinx.coroutines.flow.stateIn

class HistoryViewModel(
    chatRepository: ChatRepositoryImpl,
    paymentRepository: PaymentRepositoryImpl,
    userRepository: UserFlowHolder,
    val remoteConfigRepository: RemoteConfigRepositoryImpl,
    defaultDispatcher: CoroutineDispatcher,
): ViewModel() {
    /**
     * Mapping runs on the given dispatcher through flowOn, and the state stays null until the
     * first mapped value arrives, so readers must handle null.
     */
    val historyState: StateFlow<Any?> =
        MappedChatFlow<Any?>(chatRepository.observeConversations(), 0).flowOn(defaultDispatcher)
            .stateIn(viewModelScope, l0_2.a(2), null)

    /**
     * Starts as false, so until the subscription flow emits, the user counts as not premium.
     */
    val isPremium: StateFlow<Boolean> = PaymentFlowMapper<Boolean>(paymentRepository.subscriptionFlow(), 12)
        .stateIn(viewModelScope, l0_2.a, false)

    /**
     * Starts as true before the user flow emits its first value.
     */
    val currentUser: StateFlow<Boolean> =
        userRepository.flow.stateIn(viewModelScope, l0_2.a, true)
}
