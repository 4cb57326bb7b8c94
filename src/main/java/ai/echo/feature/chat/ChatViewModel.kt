/*
 * Drives a chat screen by keeping the conversation id, message input, attachment, chat error and
 * several visibility flags in the SavedStateHandle, so they survive process recreation. It exposes
 * them as StateFlows alongside flows derived from repositories: the conversation, the reversed
 * message list, premium status, rate limits and suggestions. User actions launch coroutines in
 * viewModelScope, and sending, regenerating, listening, speaking, uploading and saving each keep
 * their own Job slot, so a new action or a stop call can cancel the previous one. Send and
 * regenerate failures become a chat error, a regenerate warning or the unauthorized-image flag,
 * chosen first by connectivity and then by exception type; a failed send can also put the input
 * and attachment back. When cleared, it destroys the speech resources and calls
 * deleteConversationIfEmpty in the application scope.
 */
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
import ai.echo.core.data.preferences.PreferencesRepositoryImpl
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
import ai.echo.core.data.analytics.Analytics
import app.chat.ChatStateHelper
import app.chat.model.FileAttachment
import app.chat.model.Attachment as ImageAttachment
import app.chat.model.Role
import session.SessionState
import logging.Logger
import logging.error
import chat.navigation.ChatDestination as ChatNavArgs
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
import ai.echo.core.data.analytics.Conversation
import ai.echo.core.data.analytics.Message as AnalyticsMessage
import ai.echo.core.logger.LogLevel
import ai.echo.core.ui.component.ComponentType
import ai.echo.feature.chat.data.ImageSaveState
import ai.echo.feature.chat.exception.ImageLoadingException
import android.net.Uri
import app.chat.model.ChatMessage
import app.chat.model.MessageStatus
import blur.BlurNServe
import blur.BlurredMessage
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.take

@HiltViewModel
class ChatViewModel @Inject internal constructor(
    internal val chatRepository: ChatRepositoryImpl,
    paymentRepository: PaymentRepositoryImpl,
    savedStateHandle: SavedStateHandle,
    defaultDispatcher: CoroutineDispatcher,
    internal val analyticsRepository: AnalyticsRepositoryImpl,
    internal val analytics: Analytics,
    private val networkMonitor: ConnectivityNetworkMonitor,
    internal val preferencesRepository: PreferencesRepositoryImpl,
    internal val remoteConfigRepository: RemoteConfigRepositoryImpl,
    internal val userRepository: UserFlowHolder,
    internal val speechRecognizer: AndroidSpeechRecognizer,
    internal val textToSpeech: AndroidTextToSpeech,
    private val attachmentUtil: RealAttachmentUtil,
    internal val imageLoader: RealImageLoader,
    internal val imageSaver: AndroidEnvironment,
    internal val imageSharer: DeviceController,
    private val sessionState: SessionState,
    private val applicationScope: CoroutineScope,
) : ViewModel() {

    /**
     * Decoded once at construction from the route stored in the saved state.
     */
    internal val navArgs: ChatNavArgs = savedStateHandle.toRoute<ChatNavArgs>()
    /**
     * The helper receives this view model before any property declared below is initialized,
     * because Kotlin runs initializers in declaration order, so it must not read those properties
     * while it is being constructed.
     */
    internal val chatStateHelper = ChatStateHelper(this)

    /**
     * Backs both conversationIdFlow and the conversationId var through the same saved-state entry.
     */
    private val conversationIdProperty: SavedStateProperty<String?> =
        savedStateHandle.tagged<String?>("conversationId")
    /**
     * Starts at null, and every flow below that filters out nulls stays silent until an id is set.
     */
    internal val conversationIdFlow: StateFlow<String?> = conversationIdProperty.stateFlow(null)
    internal var conversationId: String? by conversationIdProperty

    /**
     * flatMapLatest drops the observation of the previous id when the id changes, and the value
     * stays null until the first emission for a non-null id.
     */
    val conversation =
        conversationIdFlow
            .filterNotNull()
            .flatMapLatest { conversationId -> chatRepository.observeConversation(conversationId) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * The list is reversed, and the rest of the class treats element 0 as the latest message
     * (onSendMessageSuccess, isResponding). Both the collection and the reversal run on the
     * injected dispatcher. initialSuggestionsAvailable collects this flow eagerly, so
     * WhileSubscribed does not stop it while the view model lives.
     */
    val messages =
        conversationIdFlow
            .filterNotNull()
            .flatMapLatest { conversationId -> flow { flatMapLatestMessages(MessageRoleFilterCollector(this), conversationId) } }
            .map { messages -> messages.reversed() }
            .flowOn(defaultDispatcher)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * The input is stored serialized under "messageInput", with null meaning an empty box.
     */
    private val messageInputProperty =
        TaggedAdapter(savedStateHandle, "messageInput", MessageInput.serializer().nullable)
    /**
     * Starts at null and returns to null when a message is sent.
     */
    val messageInputFlow = messageInputProperty.mappedStateFlow(null)
    private var messageInput: MessageInput? by messageInputProperty

    /**
     * Holds the error shown in the chat, and each send, regenerate or dismiss resets it to null
     * first.
     */
    private val chatErrorProperty =
        TaggedAdapter(savedStateHandle, "chatError", ComponentType.Companion.serializer().nullable)
    val chatErrorFlow = chatErrorProperty.mappedStateFlow(null)
    private var chatError: ChatError? by chatErrorProperty

    /**
     * Started eagerly, so it reads false until the first subscription value arrives; a null or
     * unsuccessful subscription also maps to false.
     */
    val isPremium: StateFlow<Boolean> =
        paymentRepository.subscriptionFlow()
            .map { subscription -> subscription?.isSuccess == true }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * The value itself is ignored; only its changes matter.
     */
    private val triggerRateLimitRefresh: MutableStateFlow<Boolean> =
        MutableStateFlow(false)
    /**
     * combine re-emits the latest data-store value whenever the trigger changes. Because a
     * StateFlow drops a value equal to its current one, onRefreshRateLimits flips the trigger
     * instead of setting it to true, so every call forces a re-emission.
     */
    val rateLimits =
        combine(chatRepository.rateLimitsDataStore.data, triggerRateLimitRefresh) { rateLimits, _ ->
            rateLimits
        }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * Shown by RatingDialogAttempt or the helpers, and hidden again by onRatingDismiss.
     */
    private val ratingVisibleProperty: SavedStateProperty<Boolean?> =
        savedStateHandle.tagged<Boolean?>("ratingVisible")
    val isRatingVisible: StateFlow<Boolean?> = ratingVisibleProperty.stateFlow(false)
    internal var ratingVisible: Boolean? by ratingVisibleProperty

    /**
     * Starts at 0, with the recognizer's availability read once at construction.
     */
    internal val speechRecognitionFlow =
        MutableStateFlow(SpeechRecognitionState(0, speechRecognizer.available))
    val speechRecognitionState = speechRecognitionFlow.asStateFlow()

    private val showInitialSuggestions: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val showInitialSuggestionsState = showInitialSuggestions.asStateFlow()

    /**
     * True only when messages have loaded, none of them comes from the user, and the preference is
     * not completed. For example, a list holding only an assistant greeting gives true, and the
     * first user message turns it false. onEach mirrors each distinct value into
     * showInitialSuggestions, and the eager start makes that mirroring run even with no
     * collectors.
     */
    val initialSuggestionsAvailable =
        combine(messages, preferencesRepository.data) { messages, preferences ->
            messages != null && messages.none { it.role == Role.user } && !preferences.initialSuggestionsCompleted
        }
            .distinctUntilChanged()
            .onEach { available -> showInitialSuggestions.value = available }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * distinctUntilChanged keeps unrelated preference changes from restarting the suggestion flow.
     * Once chatSuggestionsCompleted becomes true, flatMapLatest cancels the running suggestion
     * flow and emits null.
     */
    private val chatSuggestions: StateFlow<Any?> =
        preferencesRepository.data
            .map { preferences -> !preferences.chatSuggestionsCompleted }
            .distinctUntilChanged()
            .flatMapLatest { enabled ->
                if (enabled) followUpSuggestions() else flowOf(null)
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * The attachment is saved under "attachmentState" so that a picked or uploaded image survives
     * recreation.
     */
    private val attachmentStateProperty =
        TaggedAdapter(savedStateHandle, "attachmentState", AttachmentState.serializer().nullable)
    val attachmentStateFlow = attachmentStateProperty.mappedStateFlow(null)
    private var attachmentState: AttachmentState? by attachmentStateProperty

    /** The user closed the image generation announcement in this chat. */
    private val announcementDismissed = MutableStateFlow(false)

    /**
     * Recomputed whenever the completed preference or the in-memory dismissal changes, and the
     * visibility rule itself belongs to AnnouncementVisibilityCombiner. The dismissal is not saved
     * state, so it resets when the view model is recreated.
     */
    val imageGenerationAnnouncementVisible: StateFlow<Boolean> =
        combine(
            preferencesRepository.data.map { preferences -> preferences.imageGenerationAnnouncementCompleted },
            announcementDismissed,
        ) { announcementCompleted, dismissedByUser ->
            AnnouncementVisibilityCombiner()(announcementCompleted, dismissedByUser)
        }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    /**
     * Set by onSendMessageSuccess the first time an assistant image arrives, and cleared by
     * dismissAllNotifications.
     */
    private val imageGenerationFeedbackVisibleProperty: SavedStateProperty<Boolean?> =
        savedStateHandle.tagged<Boolean?>("imageGenerationFeedbackVisible")
    val isImageGenerationFeedbackVisible: StateFlow<Boolean?> =
        imageGenerationFeedbackVisibleProperty.stateFlow(false)
    internal var imageGenerationFeedbackVisible: Boolean? by imageGenerationFeedbackVisibleProperty

    /**
     * Set by either failure handler on UnauthorizedImageGenerationException, and cleared by
     * dismissAllNotifications.
     */
    private val unauthorizedImageGenerationFailureVisibleProperty: SavedStateProperty<Boolean?> =
        savedStateHandle.tagged<Boolean?>("unauthorizedImageGenerationFailureVisible")
    val isUnauthorizedImageGenerationFailureVisible: StateFlow<Boolean?> =
        unauthorizedImageGenerationFailureVisibleProperty.stateFlow(false)
    internal var unauthorizedImageGenerationFailureVisible: Boolean?
            by unauthorizedImageGenerationFailureVisibleProperty

    val sessionFlow = sessionState.loggedIn
    /**
     * Each slot holds the most recently launched job of its kind, so that a stop or a new action
     * can cancel it.
     */
    private var sendMessageJob: Job? = null
    private var backgroundJob: Job? = null
    private var regenerateLastMessageJob: Job? = null
    private var speechRecognitionJob: Job? = null
    private var textToSpeechJob: Job? = null

    private val _imageShareState = MutableStateFlow<ImageAttachment?>(null)
    val imageShareState = _imageShareState.asStateFlow()

    /**
     * Runs in declaration order, so properties declared after this block, such as saveImageFlow,
     * isSpeakingFlow and imageSaveJob, are not yet initialized when it starts. The two launches
     * below run independently of each other.
     */
    init {
        viewModelScope.launch {
            ChatViewModelInitializer(this@ChatViewModel)()
        }
        // Fetches fresh limits at start; rateLimits then picks them up from the data store.
        viewModelScope.launch { chatRepository.refreshRateLimits() }
    }

    /**
     * Cleared to null by onSaveMessageDismiss.
     */
    internal val saveImageFlow = MutableStateFlow<ImageSaveState?>(null)
    val imageSaveState = saveImageFlow.asStateFlow()

    /**
     * viewModelScope is cancelled when the view model is cleared, which is why the cleanup below
     * is launched in the application scope.
     */
    override fun onCleared() {
        speechRecognizer.recognizer.destroy()
        textToSpeech.destroy()
        // Runs in the application scope, which outlives this view model.
        applicationScope.launch {
            // An id that was never set (null) skips the repository call.
            conversationId?.let { chatRepository.deleteConversationIfEmpty(it) }
        }
    }

    /**
     * The saved image is handled by onSaveImageBody, and because the job lives in viewModelScope,
     * a save still running when the screen is cleared is cancelled.
     */
    fun saveAttachment(image: ImageAttachment) {
        // Only one save runs at a time. A running save (or share) job marks a save in progress, and
        // further calls are ignored until it ends.
        if (imageSaveJob?.isActive == true) return
        imageSaveJob = viewModelScope.launch {
            onSaveImageBody(image)
        }
    }

    /**
     * The error is cleared before the blank check, so even a rejected send removes the current
     * error.
     */
    fun onSendMessage() {
        chatError = null
        val input = messageInput
        val attachment = attachmentState
        // Input and attachment are captured before being cleared, so the job keeps the originals
        // that onSendMessageFailure may restore. For example, "  " fails isNotBlank and is only
        // logged, leaving the input unchanged.
        if (input != null && input.text.isNotBlank()) {
            messageInput = null
            attachmentState = null
            // This replaces the slot without cancelling an earlier send, and onStopMessage cancels
            // whatever job the slot holds at that moment.
            sendMessageJob = viewModelScope.launch {
                onSendMessageBody(input, attachment)
            }
            return
        }
        // Reached for a null input as well as for text made only of whitespace.
        Logger.error("Message input is null or blank")
    }

    /** Cancels the background and regenerate jobs. */
    fun cancelJobs() {
        // Send, speech, text-to-speech and attachment jobs are not touched here.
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
        // Connectivity is checked before the exception type, so any failure while offline shows
        // the network error.
        if (!networkMonitor.isOnline.first()) {
            chatError = NetworkItem.INSTANCE
        } else {
            when (error) {
                is ContextLengthExceededException -> {
                    // Exceeded model's maximum context window, unable to generate
                    // further messages
                    val currentMessages = messages.value
                    // A null message list counts as 0 user messages, which falls into the warning
                    // branch.
                    val userMessageCount =
                        currentMessages?.count { it.role == Role.user } ?: 0

                    // With exactly one user message, the length error is shown; with 0, 2 or more,
                    // the repository shows its regenerate warning instead.
                    if (userMessageCount == 1) {
                        // User sent a super long message, unable to continue further exchanges
                        chatError = MessageLengthExceededError.INSTANCE
                    } else {
                        // Show warning to regenerate last message
                        chatRepository.showRegenerateWarning(conversationId!!)
                    }
                }

                is ContentPolicyViolationException -> {
                    chatError = ContentPolicyViolationError.INSTANCE
                }

                is UnauthorizedImageGenerationException -> {
                    // Unauthorized image generation
                    unauthorizedImageGenerationFailureVisible = true
                }

                else -> {
                    // Unknown cause, display default error message
                    chatError = UnknownItem.INSTANCE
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
    internal suspend fun onSendMessageSuccess() {
        // The preference makes this a one-time check across sessions: once it is set, later
        // successes skip it.
        if (!preferencesRepository.data.first().imageGenerationPerformed) {
            val latestMessage = messages.value?.firstOrNull()
            // Relies on element 0 being the newest message, and reads the list as it stands when
            // this runs.
            if (
                latestMessage != null &&
                latestMessage.role == Role.assistant &&
                latestMessage.attachments
                    .filterIsInstance<ImageAttachment>()
                    .isNotEmpty()
            ) {
                // The flag is set before the preference write, so the feedback shows even if that
                // write is slow.
                imageGenerationFeedbackVisible = true
                preferencesRepository.setImageGenerationPerformed()
            }
        }
    }

    /**
     * The request has failed, display a specific in-chat error message based on the service
     * response and attempt to restore the state of the message input conditionally.
     */
    internal suspend fun onSendMessageFailure(
        error: Throwable,
        messageInput: MessageInput,
        attachmentState: AttachmentState?,
    ) {
        /** Restore the original message input state before a particular request was sent. */
        suspend fun recoverMessageInput() {
            // Delete the failed message
            conversationId?.let { chatRepository.deleteLastMessage(it) }
            // This overwrites anything typed since the send with the original text, marked SYSTEM.
            // The unauthorized-image and regenerate-warning branches never call this, so the input
            // stays empty there.
            this.messageInput = messageInput.copy(updatedBy = MessageInput.UpdatedBy.SYSTEM)
            this.attachmentState = attachmentState
        }

        // While offline, every error is reported as a network error and the input is restored so
        // the user can resend.
        if (!networkMonitor.isOnline.first()) {
            chatError = NetworkItem.INSTANCE
            // Network error, allow users to re-send message
            recoverMessageInput()
        } else {
            when (error) {
                is ContextLengthExceededException -> {
                    // Exceeded model's maximum context window, unable to generate
                    // further messages
                    val currentMessages = messages.value
                    // Same count as in the regenerate handler, where null messages give 0.
                    val userMessageCount =
                        currentMessages?.count { it.role == Role.user } ?: 0

                    // Only the single-message case restores the input, so the user can shorten the
                    // text; other counts leave the conversation as is and request the regenerate
                    // warning.
                    if (userMessageCount == 1) {
                        // User sent a super long message, unable to continue
                        // further exchanges
                        chatError = MessageLengthExceededError.INSTANCE
                        // Restore state to allow the user to re-send their message
                        // with different text.
                        recoverMessageInput()
                    } else {
                        // Show warning to regenerate last message
                        chatRepository.showRegenerateWarning(conversationId!!)
                    }
                }

                is ContentPolicyViolationException -> {
                    chatError = ContentPolicyViolationError.INSTANCE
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
                    chatError = UnknownItem.INSTANCE
                    // Restore state to allow the user to re-send their message
                    recoverMessageInput()
                }
            }
        }
    }

    /**
     * Errors from loading or saving are not caught here and reach the caller.
     */
    internal suspend fun saveToGallery(image: ImageAttachment) {
        // A FileAttachment is saved directly from its payload without being decoded.
        if (image is FileAttachment) {
            imageSaver.saveFile(image.payload)
        } else {
            // Other attachments are loaded as a drawable and converted with the androidx toBitmap
            // extension before saving.
            val bitmap =
                imageLoader
                    .load(
                        image.payload,
                        true,
                    )
                    .toBitmap()
            imageSaver.saveBitmap(bitmap)
        }
    }

    // ---- What the chat route and the helpers of this folder call on the view model ----

    /** The input as the route reads it. */
    val messageInputState: StateFlow<MessageInput?> get() = messageInputFlow

    /** True while a message is read out (speakBody sets it, the end of speech clears it). */
    internal val isSpeakingFlow = MutableStateFlow(false)
    /**
     * speak resets it in a finally block, so it also returns to false on cancellation or failure.
     */
    val isSpeaking = isSpeakingFlow.asStateFlow()

    /** True while the newest message is an answer still streaming in. */
    val isResponding: StateFlow<Boolean> =
        messages.map { messages -> messages?.firstOrNull()?.status == MessageStatus.IN_PROGRESS }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    /** The follow-up suggestions: null, Loading, or Success with their texts. */
    val preferenceSuggestions: StateFlow<Any?> get() = chatSuggestions

    /** The message held back, blurred, once the daily limit was spent (ChatSendAction). */
    val blurredMessage = MutableStateFlow<BlurredMessage?>(null)
    /**
     * A single instance lives as long as this view model.
     */
    val blurNServe = BlurNServe()

    /** The save or share running for an image of the chat (ShareImageHandler, saveAttachment). */
    internal var imageSaveJob: Job? = null

    /**
     * For each conversation id, this waits for the first message list that
     * ChatSuggestionsPredicate accepts; take(1) runs the loader once per id even as messages keep
     * changing. The catch sits inside the per-id flow, so an error ends only that id's branch and
     * the handler receives it, while a new id starts a fresh branch.
     */
    private fun followUpSuggestions(): Flow<Any?> =
        conversationIdFlow.filterNotNull().flatMapLatest { conversationId ->
            messages.filterNotNull()
                .filter { messages -> ChatSuggestionsPredicate()(messages) }
                .take(1)
                .flatMapLatest { flow<Any?> { ChatSuggestionsLoader(this@ChatViewModel, conversationId)(this) } }
                .catch { error -> ChatSuggestionsErrorHandler(this@ChatViewModel)(error) }
        }

    /**
     * Delegates entirely to RatingDialogAttempt.
     */
    internal suspend fun attemptToShowRatingDialog() = RatingDialogAttempt(this)()

    /** The "sendMsg" event of a sent input, with how it was entered. */
    internal fun trackMessageSent(input: MessageInput) {
        // Requires a conversation id. The payload map is keyed by the simple class names, giving
        // "Conversation" and "Message", and speechType is null for typed input.
        analytics.track(
            "sendMsg",
            "speechType" to input.speechType?.name,
            payloads = listOf(Conversation(conversationId!!), AnalyticsMessage(conversationId!!)).associateBy { it::class.simpleName!! },
        )
    }

    /**
     * Returns the saved-state value, which can be null.
     */
    fun currentInput(): MessageInput? = messageInput

    internal fun currentConversationId(): String? = conversationId

    /**
     * Any value is accepted, and null empties the input.
     */
    fun clearInput(input: MessageInput?) {
        messageInput = input
    }

    fun onMessageInputChange(text: String) {
        // Keeps the previous speechType, so dictated text that is then edited by hand is still
        // tracked as speech; the first keystroke into an empty box gives null.
        messageInput = MessageInput(text, MessageInput.UpdatedBy.USER, messageInput?.speechType)
    }

    fun onSuggestionSelect(suggestion: String) {
        // Sends at once with a null speechType; a blank suggestion is only logged, as in
        // onSendMessage.
        messageInput = MessageInput(suggestion, MessageInput.UpdatedBy.SUGGESTION, null)
        onSendMessage()
    }

    fun onStopMessage() {
        // Both references are kept after cancelling, unlike cancelJobs, which nulls its slots.
        sendMessageJob?.cancel()
        regenerateLastMessageJob?.cancel()
    }

    fun onRegenerateLastMessage() {
        // The error is cleared first so that a stale error is not shown during regeneration.
        chatError = null
        regenerateLastMessageJob = viewModelScope.launch {
            try {
                // Requires a conversation id to be set.
                chatRepository.regenerateLastMessage(conversationId!!)
            } catch (e: CancellationException) {
                // Rethrown so that a stop through onStopMessage ends the job quietly instead of
                // being treated as a failure.
                throw e
            } catch (e: Exception) {
                // No input is restored on this path because regeneration never cleared one.
                onRegenerateLastMessageFailure(e)
            }
        }
    }

    fun onRefreshRateLimits() {
        // Makes rateLimits re-emit the cached value at once, before the fetch below has finished.
        triggerRateLimitRefresh.value = !triggerRateLimitRefresh.value
        // The fresh limits reach rateLimits through the data store.
        viewModelScope.launch { chatRepository.refreshRateLimits() }
    }

    fun onErrorDismiss() {
        chatError = null
    }

    /** The copy itself (clipboard, feedback) is the screen's. */
    fun onCopyMessage() {}

    /**
     * Only this session's saved flag changes; no preference is written here.
     */
    fun onRatingDismiss() {
        ratingVisible = false
    }

    fun speak(message: ChatMessage) {
        // Only one readout runs at a time, and starting a new one stops the previous one.
        textToSpeechJob?.cancel()
        textToSpeechJob = viewModelScope.launch {
            try {
                speakBody(message)
            } finally {
                // Runs on success, failure and cancellation alike.
                isSpeakingFlow.value = false
            }
        }
    }

    /**
     * A click listens with NORMAL, while a long press uses MAX.
     */
    fun onStartListeningWithClick() = listen(MessageInput.SpeechType.NORMAL)

    fun onStartListeningWithLongPress() = listen(MessageInput.SpeechType.MAX)

    private fun listen(speechType: MessageInput.SpeechType) {
        // Any earlier listening session is cancelled before a new one starts.
        speechRecognitionJob?.cancel()
        speechRecognitionJob = viewModelScope.launch {
            try {
                startListening(speechType)
            } catch (e: CancellationException) {
                // Rethrown so that onStopListeningOrSpeaking can cancel listening without the stop
                // being logged.
                throw e
            } catch (e: Exception) {
                // Other failures are only logged as warnings, and no state is changed here.
                Logger.log(LogLevel.WARNING, e, null)
            }
        }
    }

    /**
     * Stops listening and speaking together, and clears both slots.
     */
    fun onStopListeningOrSpeaking() {
        speechRecognitionJob?.cancel()
        speechRecognitionJob = null
        textToSpeechJob?.cancel()
        textToSpeechJob = null
    }

    /** Takes the picked image as the message's attachment and uploads it. */
    fun onImageSelect(uri: Uri) {
        // The type is read before the upload so that the pending state can show it right away.
        val type = attachmentUtil.getAttachmentType(uri)
        // Shows the attachment as pending, with no upload result and no failure yet.
        attachmentState = AttachmentState(type)
        // Cancelling the previous upload keeps an older selection from overwriting this newer one.
        attachmentJob?.cancel()
        attachmentJob = viewModelScope.launch {
            // The image is resized and compressed before upload, and success stores the type
            // together with the upload result.
            attachmentState = try {
                AttachmentState(type, chatRepository.uploadAttachment(attachmentUtil.resizeAndCompress(uri)))
            } catch (e: CancellationException) {
                // Rethrown so that a cancelled upload never writes a failure state.
                throw e
            } catch (e: Exception) {
                Logger.log(LogLevel.WARNING, e, null)
                // ImageLoadingException maps to INVALID_FILE, and any other exception maps to
                // UNKNOWN.
                AttachmentState(type, failure = if (e is ImageLoadingException) AttachmentState.Failure.INVALID_FILE else AttachmentState.Failure.UNKNOWN)
            }
        }
    }

    /**
     * Declared after its first use in onImageSelect, which is fine because methods only run after
     * construction has finished.
     */
    private var attachmentJob: Job? = null

    fun onAttachmentClose() {
        // The job is cancelled first so that a finishing upload cannot write the attachment back
        // after it is cleared.
        attachmentJob?.cancel()
        attachmentState = null
    }

    /**
     * Only hides the save result; the running save job is left alone.
     */
    fun onSaveMessageDismiss() {
        saveImageFlow.value = null
    }

    fun dismissAllNotifications() {
        // Kept in memory only, so the announcement can show again after the view model is
        // recreated.
        announcementDismissed.value = true
        imageGenerationFeedbackVisible = false
        unauthorizedImageGenerationFailureVisible = false
        // The two flags above are cleared synchronously, and the remaining steps run in
        // DismissAllNotificationsAction.
        viewModelScope.launch { DismissAllNotificationsAction(this@ChatViewModel)() }
    }
}
