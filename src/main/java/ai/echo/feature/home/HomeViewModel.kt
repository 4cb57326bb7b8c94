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
import ai.echo.app.navigation.PaywallSource
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.chat.model.Chatbot
import app.chat.model.Conversation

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
    val conversations = MappedChatFlow<List<Conversation>>(chatRepository.observeConversations(), 1)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    // Load editor-picked chatbots
    val editorPicks = chatbotsRepository.editorPicks
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    // Currently selected conversation, null when nothing is selected
    val _chatbots = MutableStateFlow<List<Chatbot>?>(null)
    /**
     * Read-only view so only this ViewModel can change the selection.
     */
    val favorites = _chatbots.asStateFlow()

    // Surface subscription status
    val hasSubscription = PaymentFlowMapper<Boolean>(
        paymentRepository.subscriptionFlow(),
        13,
    ).stateIn(viewModelScope, SharingStarted.Eagerly, false)

    // User state flag, true until the repository emits
    val userState = userRepository.flow.stateIn(viewModelScope, SharingStarted.Eagerly, true)

    // Load onboarding completion status
    val isOnboardingCompleted = PaymentFlowMapper<Boolean?>(
        preferencesRepository.data,
        14,
    ).stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // Derived from payment, user, preference and session state
    val shouldShowPaywall = combine(
        paymentRepository.subscriptionFlow(),
        userRepository.flow,
        preferencesRepository.data,
        sessionState.loggedIn,
    ) { subscription, user, preferences, session ->
        SpecialOfferNeededCombiner(this)(subscription ?: return@combine null, user, preferences, session == true)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Exposed without stateIn, so it keeps whatever replay behaviour the session flow itself has.
     */
    val sessionStateFlow = sessionState.loggedIn

    /** Pro chatbots are free to reviewers while the remote "freeEntry" flag is on. */
    val isFree = userState.map { it && HomeCallback(2, this)() as Boolean }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** The special offer's paywall: after this session's onboarding, or the daily one. */
    val paywallSource = sessionStateFlow.map { PaywallSource.specialOffer(it == true) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, PaywallSource.specialOffer(false))

    /** Nothing the view model holds changes when a chat starts from home. */
    fun onChatStarted() {}

    /** Reloads the favorites, which are read once per visit. */
    fun refresh() = syncFavoriteChatbots(this)

    fun syncFavoriteChatbots() {
        viewModelScope.launch { SyncFavoriteChatbotsSuspend(this@HomeViewModel)() }
    }

    suspend fun favoriteChatbot(id: String) = FavoriteChatbotSuspend(this, id)()

    suspend fun unfavoriteChatbot(id: String) = UnfavoriteChatbotSuspend(this, id)()

    fun favoriteChatbot(chatbot: Any) = ChatbotFavoriteToggle(this, 0)(chatbot as Chatbot)

    fun unfavoriteChatbot(chatbot: Any) = ChatbotFavoriteToggle(this, 1)(chatbot as Chatbot)
}
