/*
 * Holds the ancestry analyzer chat screen's state and sends one pending attachment at a time for
 * analysis. The conversation id, chat error, rating flag and attachment are kept in the
 * SavedStateHandle under fixed keys. Messages and conversation state follow the current id through
 * flatMapLatest, so storing a different id switches both streams to the new conversation. Rate
 * limits come from combining the stored limits with the premium state. A send clears the error,
 * takes the attachment out of state and launches a coroutine. If that coroutine throws, it sets a
 * network or unknown error and puts the attachment back.
 */
package ai.echo.feature.ancestryanalyzer

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import ai.core.payment.PaymentRepositoryImpl
import ai.echo.core.data.analytics.AnalyticsRepositoryImpl
import ai.echo.core.data.preferences.PreferencesUpdater
import ai.echo.core.data.remoteconfig.RemoteConfigRepositoryImpl
import ai.echo.core.data.user.UserFlowHolder
import ai.echo.core.data.util.ConnectivityNetworkMonitor
import ai.echo.core.imageutil.internal.RealImageLoader
import ai.echo.core.texttospeech.AndroidTextToSpeech
import ai.echo.core.ui.component.AttachmentState
import ai.echo.core.ui.component.ComponentType
import ai.echo.core.ui.component.ChatError
import ai.echo.core.ui.component.NetworkItem
import ai.echo.core.ui.component.UnknownItem
import ai.echo.feature.ancestryanalyzer.util.RealAttachmentUtil
import ai.echo.core.data.analytics.Analytics
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.serialization.builtins.nullable
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import ai.echo.core.data.repository.ChatRepositoryImpl as ChatRepository
import logging.logger
import navigation.AncestryAnalyzerScreenArgs
import savedstate.property
import serialstate.SerializedStateProperty

/**
 * Many dependencies are internal rather than private so that other code in this module can reach
 * them through the view model.
 */
class AncestryAnalyzerViewModel(

    internal val chatRepository: ChatRepository,
    paymentRepository: PaymentRepositoryImpl,
    savedStateHandle: SavedStateHandle,
    defaultDispatcher: CoroutineDispatcher,
    internal val analyticsRepository: AnalyticsRepositoryImpl,
    internal val analytics: Analytics,
    private val networkMonitor: ConnectivityNetworkMonitor,
    internal val preferencesRepository: PreferencesUpdater,
    internal val remoteConfigRepository: RemoteConfigRepositoryImpl,
    internal val userRepository: UserFlowHolder,
    internal val textToSpeech: AndroidTextToSpeech,

    internal val attachmentUtil: RealAttachmentUtil,
    internal val imageLoader: RealImageLoader,

    ) : ViewModel() {
    /**
     * Typed screen arguments, decoded by the navigation library from the route values in the saved
     * state handle.
     */
    internal val args = savedStateHandle.toRoute<AncestryAnalyzerScreenArgs>()

    private val conversationIdProperty = savedStateHandle.property<String?>("conversationId")

    /**
     * Starts at null, and messages and chatState both filter out null, so neither observes
     * anything until an id is stored.
     */
    private val conversationIdFlow = conversationIdProperty.stateFlow(null)

    var conversationId: String? by conversationIdProperty

    // -----------------------------------------------------------
    // Chat session
    // -----------------------------------------------------------


    val messages = conversationIdFlow.filterNotNull()
        .flatMapLatest { chatRepository.observeMessages(it) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    /**
     * As with messages, the observation restarts whenever the id changes. flowOn runs the upstream
     * collection on defaultDispatcher, and WhileSubscribed(5_000) keeps it alive for five seconds
     * after the last collector leaves.
     */
    val chatState = conversationIdFlow.filterNotNull()
        .flatMapLatest { chatRepository.observeConversation(it) }
        .flowOn(defaultDispatcher)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    /**
     * The error is stored with ComponentType's serializer made nullable, so a cleared (null) error
     * can also be saved.
     */
    private val chatErrorProperty =
        SerializedStateProperty(savedStateHandle, "chatError", ComponentType.Companion.serializer().nullable)

    val chatErrorFlow = chatErrorProperty.stateFlow(null)

    internal var chatError: ChatError? by chatErrorProperty
    /**
     * Lazily starts on the first collector and then stays active for the view model's lifetime; it
     * reads false until the payment repository emits.
     */
    val premiumState =
        paymentRepository.premiumState.stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            false
        )
    private val _emitRateExceededError = MutableStateFlow(false)
    /**
     * The stored rate limits, hidden (null) for premium users by rateLimitsFilter; null only before
     * the first combined value.
     */
    val rateLimits = combine(
        chatRepository.rateLimitsDataStore.data,
        premiumState
    ) { limits, isPremium ->
        rateLimitsFilter(limits, isPremium)

    }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    private val ratingVisibleProperty = savedStateHandle.property<Boolean?>("ratingVisible")

    val ratingVisibleFlow = ratingVisibleProperty.stateFlow(false)

    internal var ratingVisible: Boolean? by ratingVisibleProperty

    /**
     * In-memory only and separate from the saved ratingVisible flag; ratingVisibleOutput exposes
     * it read-only.
     */
    private val ratingVisibleState = MutableStateFlow(false)
    val ratingVisibleOutput = ratingVisibleState.asStateFlow()

    /**
     * The attachment waiting to be sent; onSendMessage needs both it and its url to be non-null.
     */
    private val attachmentStateProperty =
        SerializedStateProperty(savedStateHandle, "attachmentState", AttachmentState.serializer().nullable)

    val attachmentStateFlow = attachmentStateProperty.stateFlow(null)

    internal var attachmentState: AttachmentState? by attachmentStateProperty


    /**
     * Holds the coroutine most recently launched by onSendMessage.
     */
    internal var sendMessageJob: Job? = null
    internal var responseJob: Job? = null
    internal var initJob: Job? = null

    /** True while an answer is read aloud (Speak.kt sets it, SpeakMessageAction.kt clears it). */
    internal val isSpeaking = MutableStateFlow(false)

    /** True while onRefreshRateLimits fetches the rate limits. */
    internal val rateLimitsRefreshing = MutableStateFlow(false)

    /** Sends the pending attachment for analysis (the send button's action, RateLimitCheckAction). */
    fun sendMessage() = onSendMessage()

    /**
     * Conversation setup starts as soon as the view model is built, and it runs in viewModelScope,
     * so it is cancelled along with the view model.
     */
    init {
        viewModelScope.launch {
            initializeConversation()
        }
    }


    override fun onCleared() {
        textToSpeech.destroy()
    }

    /**
     * Clears the error first so that a retry starts clean. With no attachment or no url, it only
     * logs and returns. Otherwise the attachment is removed from state before launching, so a
     * second tap finds nothing to send while this one is in flight.
     */
    fun onSendMessage() {
        chatError = null
        val state = attachmentState
        if (state == null || state.url == null) {
            logger("Attachment state is null or url is null")
            return

        }
        attachmentState = null
        sendMessageJob =
            viewModelScope.launch {
                try {
                    onSendMessage(state)
                } catch (e: Exception) {
                    onSendMessageFailure(state)
                }
            }


    }

    /**
     * The error depends on the first connectivity value: offline gives NetworkItem and online
     * gives UnknownItem. The conversation is marked failed only when an id exists, so with
     * conversationId null nothing is reported to the repository.
     */
    internal suspend fun onSendMessageFailure(attachment: AttachmentState) {
        chatError = if (!networkMonitor.isOnline.first()) NetworkItem.INSTANCE else UnknownItem.INSTANCE
        conversationId?.let { chatRepository.onMessageSendFailed(it) }
        // Put the attachment back so the user can send it again.
        attachmentState = attachment
    }


}
