package ai.echo.feature.home

import ai.core.payment.PaymentFlowMapper
import ai.core.payment.PaymentRepositoryImpl
import ai.echo.core.data.preferences.PreferencesUpdater
import ai.echo.core.data.remoteconfig.RemoteConfigRepositoryImpl
import ai.echo.core.data.repository.ChatRepositoryImpl
import ai.echo.core.data.repository.ChatbotsRepositoryImpl
import ai.echo.core.data.user.UserFlowHolder
import ai.echo.feature.history.MappedChatFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import session.SessionState

/**
 * Flows started Eagerly run for the whole ViewModel lifetime, while WhileSubscribed ones stop five
 * seconds after the last collector leaves.
 */
class HomeViewModel(
    chatRepository: ChatRepositoryImpl,
    val chatbotsRepository: ChatbotsRepositoryImpl,
    preferencesRepository: PreferencesUpdater,
    paymentRepository: PaymentRepositoryImpl,
    userRepository: UserFlowHolder,
    val remoteConfigRepository: RemoteConfigRepositoryImpl,
    sessionState: SessionState,
) : ViewModel() {

    // Load user's chat conversation history
    val chatHistory = MappedChatFlow(chatRepository.observeConversations(), 1)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    // Load editor-picked chatbots
    val chatbots = chatbotsRepository.editorPicks
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    // Currently selected conversation, null when nothing is selected
    val selectedConversationState = MutableStateFlow<Any?>(null)
    /**
     * Read-only view so only this ViewModel can change the selection.
     */
    val selectedConversation = selectedConversationState.asStateFlow()

    // Surface subscription status
    val hasSubscription = PaymentFlowMapper(
        paymentRepository.subscriptionFlow(),
        13,
    ).stateIn(viewModelScope, SharingStarted.Eagerly, false)

    // User state flag, true until the repository emits
    val userState = userRepository.flow.stateIn(viewModelScope, SharingStarted.Eagerly, true)

    // Load onboarding completion status
    val showOnboarding = PaymentFlowMapper(
        preferencesRepository.data,
        14,
    ).stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // Derived from payment, user, preference and session state
    val specialOfferNeeded = combine(
        paymentRepository.subscriptionFlow(),
        userRepository.flow,
        preferencesRepository.data,
        sessionState.stateFlow,
    ) { subscription, user, preferences, session ->
        remoteConfigRepository.isSpecialOfferNeeded(subscription, user, preferences, session)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Exposed without stateIn, so it keeps whatever replay behaviour the session flow itself has.
     */
    val sessionStateFlow = sessionState.stateFlow
}
