package ai.echo.feature.chat

import ai.echo.core.data.exception.ContentPolicyViolationException
import ai.echo.core.data.exception.ContextLengthExceededException
import ai.echo.core.data.exception.UnauthorizedImageGenerationException
import ai.echo.core.ui.component.MessageInput
import ai.echo.core.ui.component.AttachmentState
import ai.echo.core.ui.component.ChatError
import ai.echo.core.ui.component.ContentPolicyViolationError
import ai.echo.core.ui.component.MessageLengthExceededError
import ai.echo.core.ui.component.NetworkItem
import ai.echo.core.ui.component.UnknownItem
import ai.echo.core.ui.component.SpeechRecognitionState
import ai.echo.core.data.analytics.AnalyticsRepositoryImpl
import ai.echo.core.data.preferences.PreferencesUpdater
import ai.echo.core.data.remoteconfig.RemoteConfigRepositoryImpl
import ai.echo.core.data.repository.ChatRepositoryImpl
import ai.echo.core.data.user.UserFlowHolder
import ai.echo.core.data.util.ConnectivityNetworkMonitor
import ai.echo.core.imageutil.internal.RealImageLoader
import ai.echo.core.imageutil.internal.AndroidEnvironment
import ai.echo.core.imageutil.internal.DeviceController
import ai.echo.core.speechrecognition.AndroidSpeechRecognizer
import ai.echo.core.texttospeech.AndroidTextToSpeech
import ai.echo.feature.chat.util.RealAttachmentUtil
import ai.core.payment.PaymentRepositoryImpl
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.analytics.Analytics
import app.chat.ChatStateHelper
import app.chat.model.FileAttachment
import app.chat.model.ImageAttachment
import app.chat.model.Role
import app.di.AppScope
import app.integration.TaggedAdapter
import app.integration.SavedStateProperty
import app.integration.tagged
import app.generator.screens.SessionState
import app.logging.Logger
import app.navigation.ChatNavArgs
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.nullable

@HiltViewModel
class ChatViewModel @Inject constructor(
    private val chatRepository: ChatRepositoryImpl,
    paymentRepository: PaymentRepositoryImpl,
    savedStateHandle: SavedStateHandle,
    defaultDispatcher: CoroutineDispatcher,
    private val analyticsRepository: AnalyticsRepositoryImpl,
    private val analytics: Analytics,
    private val networkMonitor: ConnectivityNetworkMonitor,
    private val preferencesRepository: PreferencesUpdater,
    private val remoteConfigRepository: RemoteConfigRepositoryImpl,
    private val userRepository: UserFlowHolder,
    private val speechRecognizer: AndroidSpeechRecognizer,
    private val textToSpeech: AndroidTextToSpeech,
    private val attachmentUtil: RealAttachmentUtil,
    private val imageLoader: RealImageLoader,
    private val imageSaver: AndroidEnvironment,
    private val imageSharer: DeviceController,
    private val sessionState: SessionState,
    @param:AppScope private val applicationScope: CoroutineScope,
) : ViewModel() {

    /**
     * The route arguments are decoded from the saved state that navigation supplies.
     */
    private val navArgs: ChatNavArgs = savedStateHandle.toRoute<ChatNavArgs>()
    private val chatStateHelper = ChatStateHelper(this)

    private val conversationIdProperty: SavedStateProperty<String?> =
        savedStateHandle.tagged<String?>("conversationId")
    private val conversationIdFlow: StateFlow<String?> = conversationIdProperty.stateFlow(null)
    private var conversationId: String? by conversationIdProperty

    val conversation =
        conversationIdFlow
            .filterNotNull()
            .flatMapLatest { conversationId -> chatRepository.conversation(conversationId) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    val messages =
        conversationIdFlow
            .filterNotNull()
            .flatMapLatest { conversationId -> chatRepository.messages(conversationId) }
            .map { messages -> messages.reversed() }
            .flowOn(defaultDispatcher)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    private val messageInputProperty =
        TaggedAdapter(savedStateHandle, "messageInput", MessageInput.serializer().nullable)
    val messageInputFlow = messageInputProperty.mappedStateFlow(null)
    private var messageInput: MessageInput? by messageInputProperty

    private val chatErrorProperty =
        TaggedAdapter(savedStateHandle, "chatError", ChatError.serializer().nullable)
    val chatErrorFlow = chatErrorProperty.mappedStateFlow(null)
    private var chatError: ChatError? by chatErrorProperty

    val isPremium: StateFlow<Boolean> =
        paymentRepository.subscriptionFlow()
            .map { subscription -> subscription.isPremium }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val triggerRateLimitRefresh: MutableStateFlow<Boolean> =
        MutableStateFlow(false)
    /**
     * Only emissions of triggerRateLimitRefresh matter; its value is ignored and the stored rate
     * limits pass through unchanged.
     */
    val rateLimits =
        combine(chatRepository.rateLimitsDataStore.rateLimits, triggerRateLimitRefresh) { rateLimits, _ ->
            rateLimits
        }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    private val ratingVisibleProperty: SavedStateProperty<Boolean?> =
        savedStateHandle.tagged<Boolean?>("ratingVisible")
    /**
     * False is the initial value shown until a value is stored under this key.
     */
    val isRatingVisible: StateFlow<Boolean?> = ratingVisibleProperty.stateFlow(false)
    private var ratingVisible: Boolean? by ratingVisibleProperty

    private val isSpeechRecognitionEnabled =
        MutableStateFlow(SpeechRecognitionState(isAvailable = speechRecognizer.available))
    val speechRecognitionState = isSpeechRecognitionEnabled.asStateFlow()

    private val showInitialSuggestions: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val showInitialSuggestionsState = showInitialSuggestions.asStateFlow()

    /**
     * Suggestions apply only while no conversation has loaded and the preference allows them.
     * onEach copies each change into showInitialSuggestions so the UI can hide them on its own.
     * Eagerly keeps that side effect running without subscribers.
     */
    val initialSuggestionsAvailable =
        combine(conversation, preferencesRepository.preferences) { conversation, preferences ->
            conversation == null && preferences.initialSuggestionsEnabled
        }
            .distinctUntilChanged()
            .onEach { available -> showInitialSuggestions.value = available }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * flatMapLatest cancels the remote-config collection whenever suggestions are turned off, and
     * emits null instead.
     */
    private val chatSuggestions: StateFlow<List<String>?> =
        preferencesRepository.preferences
            .map { preferences -> preferences.chatSuggestionsEnabled }
            .distinctUntilChanged()
            .flatMapLatest { enabled ->
                if (enabled) remoteConfigRepository.chatSuggestions() else flowOf(null)
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val attachmentStateProperty =
        TaggedAdapter(savedStateHandle, "attachmentState", AttachmentState.serializer().nullable)
    val attachmentStateFlow = attachmentStateProperty.mappedStateFlow(null)
    private var attachmentState: AttachmentState? by attachmentStateProperty

    val imageGenerationAnnouncementVisible: StateFlow<Boolean> =
        combine(
            paymentRepository.subscriptionFlow().map { subscription -> subscription.isPremium },
            preferencesRepository.preferences.map { preferences -> preferences.imageGenerationAnnouncementShown },
        ) { isPremium, announcementShown ->
            isPremium && !announcementShown
        }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    private val imageGenerationFeedbackVisibleProperty: SavedStateProperty<Boolean?> =
        savedStateHandle.tagged<Boolean?>("imageGenerationFeedbackVisible")
    val isImageGenerationFeedbackVisible: StateFlow<Boolean?> =
        imageGenerationFeedbackVisibleProperty.stateFlow(false)
    private var imageGenerationFeedbackVisible: Boolean? by imageGenerationFeedbackVisibleProperty

    private val unauthorizedImageGenerationFailureVisibleProperty: SavedStateProperty<Boolean?> =
        savedStateHandle.tagged<Boolean?>("unauthorizedImageGenerationFailureVisible")
    val isUnauthorizedImageGenerationFailureVisible: StateFlow<Boolean?> =
        unauthorizedImageGenerationFailureVisibleProperty.stateFlow(false)
    private var unauthorizedImageGenerationFailureVisible: Boolean?
            by unauthorizedImageGenerationFailureVisibleProperty

    val sessionFlow = sessionState.session
    private var sendMessageJob: Job? = null
    private var backgroundJob: Job? = null
    private var regenerateLastMessageJob: Job? = null
    private var speechRecognitionJob: Job? = null
    private var textToSpeechJob: Job? = null

    private val _imageShareState = MutableStateFlow<ImageAttachment?>(null)
    val imageShareState = _imageShareState.asStateFlow()

    init {
        viewModelScope.launch {
            // The id lives in SavedStateHandle, so after the process is recreated the stored
            // conversation is reused. Only when nothing was stored is the nav argument used, or a
            // new conversation created.
            if (conversationId == null) {
                conversationId = navArgs.conversationId ?: chatRepository.createConversation()
            }
        }
        viewModelScope.launch { chatRepository.refreshRateLimits() }
    }

    private val _imageSaveState = MutableStateFlow<ImageAttachment?>(null)
    val imageSaveState = _imageSaveState.asStateFlow()

    override fun onCleared() {
        // The recognizer and text-to-speech engine hold platform resources and are released
        // together with the view model.
        speechRecognizer.recognizer.destroy()
        textToSpeech.shutdown()
        // Runs in the application scope, which outlives this view model.
        applicationScope.launch {
            // viewModelScope is already cancelled by the time onCleared runs, so the
            // empty-conversation cleanup must run in the longer-lived application scope to
            // complete.
            conversationId?.let { chatRepository.deleteConversationIfEmpty(it) }
        }
    }

    fun onSaveImage(image: ImageAttachment) {
        // Only one save runs at a time. A non-null imageSaveState marks a save in progress, and
        // further calls are ignored until it is reset.
        if (imageSaveState.value != null) return
        viewModelScope.launch {
            _imageSaveState.value = image
            saveToGallery(image)
            _imageSaveState.value = null
        }
    }

    fun onSendMessage() {
        // Any previous error is cleared on each send attempt, even when the input turns out to be
        // blank.
        chatError = null
        val input = messageInput
        val attachment = attachmentState
        if (input != null && input.text.isNotBlank()) {
            // The input and the attachment are cleared before the request starts, so the field
            // empties at once. The local copies captured above are what recoverMessageInput puts
            // back on some failures.
            messageInput = null
            attachmentState = null
            sendMessageJob = viewModelScope.launch {
                // The request runs in viewModelScope, so it is cancelled if the view model is
                // cleared. The id is read with !!, which assumes the init coroutine has already
                // stored a conversation id.
                runCatching { chatRepository.sendMessage(conversationId!!, input, attachment) }
                    .onSuccess { onSendMessageSuccess() }
                    .onFailure { error -> onSendMessageFailure(error, input, attachment) }
            }
            return
        }
        // A blank or missing input is only logged. No chat error is shown, and the state stays as
        // it was.
        Logger.error("Message input is null or blank")
    }

    /** Cancels the background and regenerate jobs. */
    fun cancelJobs() {
        // The references are cleared after cancelling so that finished jobs are not kept alive.
        backgroundJob?.cancel()
        backgroundJob = null
        regenerateLastMessageJob?.cancel()
        regenerateLastMessageJob = null
    }

    /**
     * The request has failed, display a specific in-chat error message based on the service
     * response.
     */
    private suspend fun onRegenerateLastMessageFailure(error: Throwable) {
        // When offline, a network error is shown no matter which exception arrived.
        if (!networkMonitor.isOnline.first()) {
            chatError = NetworkItem
        } else {
            when (error) {
                is ContextLengthExceededException -> {
                    // Exceeded model's maximum context window, unable to generate
                    // further messages
                    val currentMessages = messages.value
                    val userMessageCount =
                        currentMessages?.count { it.role == Role.User } ?: 0

                    // This follows the same rule as a send failure. One user message means the
                    // message itself is too long, while more than one points to the accumulated
                    // history.
                    if (userMessageCount == 1) {
                        // User sent a super long message, unable to continue further exchanges
                        chatError = MessageLengthExceededError
                    } else {
                        // Show warning to regenerate last message
                        chatRepository.showRegenerateWarning(conversationId!!)
                    }
                }

                is ContentPolicyViolationException -> {
                    chatError = ContentPolicyViolationError
                }

                is UnauthorizedImageGenerationException -> {
                    // Unauthorized image generation
                    unauthorizedImageGenerationFailureVisible = true
                }

                else -> {
                    // Unknown cause, display default error message
                    chatError = UnknownItem
                }
            }
        }
    }

    /**
     * The request was successful, update the UI according to its response.
     *
     * If the image generation feedback was not shown yet and the latest message is an assistant
     * message that contains an [ImageAttachment], show the feedback module and remember that it
     * was shown.
     */
    private suspend fun onSendMessageSuccess() {
        // The feedback prompt is shown at most once. The flag is saved right after it is made
        // visible.
        if (!preferencesRepository.preferences.first().imageGenerationFeedbackShown) {
            // Because messages are stored newest first, this is the reply just received, as long
            // as the list has already emitted it.
            val latestMessage = messages.value?.firstOrNull()
            if (
                latestMessage != null &&
                latestMessage.role == Role.Assistant &&
                latestMessage.attachments
                    .filterIsInstance<ImageAttachment>()
                    .isNotEmpty()
            ) {
                imageGenerationFeedbackVisible = true
                preferencesRepository.setImageGenerationFeedbackShown()
            }
        }
    }

    /**
     * The request has failed, display a specific in-chat error message based on the service
     * response and attempt to restore the state of the message input conditionally.
     */
    private suspend fun onSendMessageFailure(
        error: Throwable,
        messageInput: MessageInput,
        attachmentState: AttachmentState?,
    ) {
        /** Restore the original message input state before a particular request was sent. */
        suspend fun recoverMessageInput() {
            // Delete the failed message
            chatRepository.deleteLastMessage(conversationId!!)
            // Marking the input as updated by System lets observers tell a restore apart from user
            // typing.
            this.messageInput = messageInput.copy(updatedBy = MessageInput.UpdatedBy.System)
            this.attachmentState = attachmentState
        }

        // The offline check comes before the exception type, so any failure while offline is
        // reported as a network error, whatever was thrown.
        if (!networkMonitor.isOnline.first()) {
            chatError = NetworkItem
            // Network error, allow users to re-send message
            recoverMessageInput()
        } else {
            // Every branch except UnauthorizedImageGenerationException, and the multi-message
            // context-length case, deletes the failed message and restores the input so the user
            // can edit and resend it.
            when (error) {
                is ContextLengthExceededException -> {
                    // Exceeded model's maximum context window, unable to generate
                    // further messages
                    val currentMessages = messages.value
                    val userMessageCount =
                        currentMessages?.count { it.role == Role.User } ?: 0

                    // A single user message means that message alone overflows the context, so
                    // retrying cannot help and the input is handed back. With 3 user messages, the
                    // earlier history is the cause, so a regenerate warning is shown instead.
                    if (userMessageCount == 1) {
                        // User sent a super long message, unable to continue
                        // further exchanges
                        chatError = MessageLengthExceededError
                        // Restore state to allow the user to re-send their message
                        // with different text.
                        recoverMessageInput()
                    } else {
                        // Show warning to regenerate last message
                        chatRepository.showRegenerateWarning(conversationId!!)
                    }
                }

                is ContentPolicyViolationException -> {
                    chatError = ContentPolicyViolationError
                    // Restore state to allow the user to re-send their message
                    // with different text.
                    recoverMessageInput()
                }

                is UnauthorizedImageGenerationException -> {
                    // Unauthorized image generation
                    unauthorizedImageGenerationFailureVisible = true
                }

                else -> {
                    // Unknown cause, display default error message
                    chatError = UnknownItem
                    // Restore state to allow the user to re-send their message
                    recoverMessageInput()
                }
            }
        }
    }

    private suspend fun saveToGallery(image: ImageAttachment) {
        // File attachments are copied as they are. Any other image is first loaded as a drawable
        // and converted to a bitmap.
        if (image is FileAttachment) {
            imageSaver.saveFile(image.file)
        } else {
            val bitmap =
                imageLoader
                    .loadDrawable(
                        model = image.model,
                        hardware = true,
                    )
                    .toBitmap()
            imageSaver.saveBitmap(bitmap)
        }
    }
}
