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
import ai.echo.core.ui.component.ChatError
import ai.echo.core.ui.component.NetworkItem
import ai.echo.core.ui.component.UnknownItem
import ai.echo.feature.ancestryanalyzer.util.RealAttachmentUtil
import analytics.Analytics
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
import retry.ConnectionRetryAction
import savedstate.property
import serialstate.SerializedStateProperty

/**
 * Screen state for one ancestry-analysis conversation; conversation id, chat error, rating flag
 * and pending attachment live in the SavedStateHandle so they survive process death.
 */
internal class AncestryAnalyzerViewModel(

    private val chatRepository: ChatRepository,
    paymentRepository: PaymentRepositoryImpl,
    savedStateHandle: SavedStateHandle,
    defaultDispatcher: CoroutineDispatcher,
    private val analyticsRepository: AnalyticsRepositoryImpl,
    private val analytics: Analytics,
    private val networkMonitor: ConnectivityNetworkMonitor,
    private val preferencesRepository: PreferencesUpdater,
    private val remoteConfigRepository: RemoteConfigRepositoryImpl,
    private val userRepository: UserFlowHolder,
    private val textToSpeech: AndroidTextToSpeech,

    private val attachmentUtil: RealAttachmentUtil,
    private val imageLoader: RealImageLoader,

    ) : ViewModel() {
    private val args = savedStateHandle.toRoute<AncestryAnalyzerScreenArgs>()

    private val retryAction = ConnectionRetryAction(3, this)

    private val conversationIdProperty = savedStateHandle.property<String?>("conversationId")

    private val conversationIdFlow = conversationIdProperty.stateFlow(null)

    val conversationId: String? by conversationIdProperty

    // -----------------------------------------------------------
    // Chat session
    // -----------------------------------------------------------


    val messages = conversationIdFlow.filterNotNull()
        .flatMapLatest { chatRepository.getMessages(it) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    /**
     * Emits nothing until a conversation id is set; switching ids cancels the previous
     * observation.
     */
    val chatState = conversationIdFlow.filterNotNull()
        .flatMapLatest { chatRepository.observeConversation(it) }
        .map { conversation -> conversation.state }
        .flowOn(defaultDispatcher)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    private val chatErrorProperty =
        SerializedStateProperty(savedStateHandle, "chatError", ChatError.serializer().nullable)

    val chatErrorFlow = chatErrorProperty.stateFlow(null)

    private var chatError: ChatError? by chatErrorProperty
    /**
     * Lazily keeps collecting after the first subscriber leaves, so the premium flag stays
     * current; false until the first real value.
     */
    val premiumState =
        paymentRepository.premiumState.stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            false
        )
    /**
     * Local trigger for the rate-limit banner, set independently of the backend signal.
     */
    private val _emitRateExceededError = MutableStateFlow(false)
    /**
     * True when either the backend reports the limit (a null backend value counts as not exceeded)
     * or the local flag is set; null only before the first combined value.
     */
    val rateLimits = combine(
        chatRepository.model.rateLimitExceeded,
        _emitRateExceededError
    ) { backendExceeded, localFired ->
        (backendExceeded == true || localFired)

    }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    private val ratingVisibleProperty = savedStateHandle.property<Boolean?>("ratingVisible")

    val ratingVisibleFlow = ratingVisibleProperty.stateFlow(false)

    private val ratingVisible: Boolean? by ratingVisibleProperty

    private val ratingVisibleState = MutableStateFlow(false)
    val ratingVisibleOutput = ratingVisibleState.asStateFlow()

    private val attachmentStateProperty =
        SerializedStateProperty(savedStateHandle, "attachmentState", AttachmentState.serializer().nullable)

    val attachmentStateFlow = attachmentStateProperty.stateFlow(null)

    private var attachmentState: AttachmentState? by attachmentStateProperty


    private var sendMessageJob: Job? = null
    private var responseJob: Job? = null
    private var initJob: Job? = null

    init {
        viewModelScope.launch {

        }
    }


    /**
     * Releases the text-to-speech engine with the ViewModel so it does not outlive the screen.
     */
    override fun onCleared() {
        textToSpeech.shutdown()
    }

    /**
     * Sends the pending attachment; does nothing but log when there is no attachment or it has no
     * uri.
     */
    fun onSendMessage() {
        // Clears the previous error first so a stale error is not shown during a new send.
        chatError = null
        val state = attachmentState
        if (state == null || state.uri == null) {
            logger("Attachment state is null or url is null")
            return

        }
        // Cleared before launching so a second tap cannot send the same attachment twice; restored
        // on failure.
        attachmentState = null
        sendMessageJob =
            viewModelScope.launch {
                try {
                    // Requires conversationId to be set; a null id throws and is handled as a send
                    // failure.
                    chatRepository.sendMessage(conversationId!!, state)
                } catch (e: Exception) {
                    onSendMessageFailure(state)
                }
            }


    }

    /**
     * Picks a network error when offline at failure time, otherwise an unknown error, then marks
     * the conversation's send as failed.
     */
    private suspend fun onSendMessageFailure(attachment: AttachmentState) {
        chatError = if (!networkMonitor.isOnline.first()) NetworkItem else UnknownItem
        chatRepository.onMessageSendFailed(conversationId!!)
        // Put the attachment back so the user can send it again.
        attachmentState = attachment
    }


}
