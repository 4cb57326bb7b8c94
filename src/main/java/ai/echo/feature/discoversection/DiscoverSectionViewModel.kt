package ai.echo.feature.discoversection

import ai.core.payment.PaymentFlowMapper
import ai.core.payment.PaymentRepositoryImpl
import ai.echo.core.data.remoteconfig.RemoteConfigRepositoryImpl
import ai.echo.core.data.repository.ChatbotsRepositoryImpl
import ai.echo.core.data.user.UserFlowHolder
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.l0_2
import kotlinx.coroutines.flow.stateIn
import navigation.DiscoverSectionRoute

class DiscoverSectionViewModel(
    val chatbotsRepository: ChatbotsRepositoryImpl,
    paymentRepository: PaymentRepositoryImpl,
    userRepository: UserFlowHolder,
    val remoteConfigRepository: RemoteConfigRepositoryImpl,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Decodes the navigation arguments of DiscoverSectionRoute from the saved state.
     */
    val stateHolder = savedStateHandle.toRoute<DiscoverSectionRoute>()

    val selectedChatbotState = MutableStateFlow<Any?>(null)
    val selectedChatbot: StateFlow<Any?> = selectedChatbotState.asStateFlow()

    /**
     * Premium defaults to false until the first subscription value arrives, and signed-in defaults
     * to true; both share viewModelScope and end with it.
     */
    val isPremium = PaymentFlowMapper(paymentRepository.subscriptionFlow(), 10)
        .stateIn(viewModelScope, l0_2.a, false)
    val isSignedIn = userRepository.flow
        .stateIn(viewModelScope, l0_2.a, true)
}
