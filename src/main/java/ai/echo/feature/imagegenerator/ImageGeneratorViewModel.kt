/*
 * Holds the image generator chat screen's state. A conversation id kept in the `SavedStateHandle`
 * drives the observed conversation and message flows; message input, chat error and rating
 * visibility are also saved-state properties, so they outlive process recreation. Payment, rate
 * limits, speech recognition and image saving are exposed as separate state flows. `init` watches
 * connectivity to cancel generation, then fills the id from the route and prepares the
 * conversation. Send, generate and listen coroutines are kept as jobs so they can be replaced or
 * cancelled.
 */
package ai.echo.feature.imagegenerator

import ai.core.payment.PaymentRepositoryImpl
import ai.core.payment.PaymentFlowMapper as PaymentStatusFlow
import ai.echo.core.data.analytics.AnalyticsRepositoryImpl
import ai.echo.core.data.preferences.PreferencesUpdater
import ai.echo.core.data.remoteconfig.RemoteConfigRepositoryImpl
import ai.echo.core.data.repository.ChatRepositoryImpl
import ai.echo.core.data.user.UserFlowHolder
import ai.echo.core.data.util.ConnectivityNetworkMonitor
import ai.echo.core.imageutil.internal.AndroidEnvironment
import ai.echo.core.imageutil.internal.RealImageLoader
import ai.echo.core.speechrecognition.AndroidSpeechRecognizer
import ai.echo.core.texttospeech.AndroidTextToSpeech
import ai.echo.core.ui.component.ChatError
import ai.echo.core.ui.component.MessageInput
import ai.echo.core.ui.component.SpeechRecognitionState
import ai.echo.feature.imagegenerator.RoleFilteredFlow as FilteredFlow
import android.graphics.drawable.Drawable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.model.Attachment
import app.chat.model.FileAttachment
import com.elvalia.web2applib.event.d_2
import kotlinx.coroutines.CoroutineDispatcher
import gallery.GalleryUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.l0_2
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import logging.Logger
import navigation.ImageGeneratorChatRoute as ImageGeneratorDestination
import savedstate.SavedStateProperty
import state.savedStateProperty
import ai.echo.core.data.analytics.Analytics
import ai.echo.core.ui.component.ComponentType
import androidx.core.graphics.drawable.toBitmap
import androidx.navigation.toRoute
import gallery.saveBitmap
import gallery.saveFile
import logging.error

internal class ImageGeneratorViewModel(
    internal val chatRepository: ChatRepositoryImpl,
    paymentRepository: PaymentRepositoryImpl,
    savedStateHandle: SavedStateHandle,
    defaultDispatcher: CoroutineDispatcher,
    internal val analyticsRepository: AnalyticsRepositoryImpl,
    internal val analytics: Analytics,
    internal val networkMonitor: ConnectivityNetworkMonitor,
    internal val preferencesRepository: PreferencesUpdater,
    internal val remoteConfigRepository: RemoteConfigRepositoryImpl,
    internal val userRepository: UserFlowHolder,
    internal val speechRecognizer: AndroidSpeechRecognizer,
    private val textToSpeech: AndroidTextToSpeech,
    private val imageLoader: RealImageLoader,
    private val imageSaver: AndroidEnvironment
) : ViewModel() {

    /**
     * Set anew by each `sendMessage`; an earlier job is not cancelled there.
     */
    internal var sendJob: Job? = null

    /**
     * `cancelGeneration` cancels it and resets it to null, and null means there is nothing to
     * cancel.
     */
    internal var generateJob: Job? = null

    /**
     * The typed navigation route, decoded from the handle's arguments.
     */
    val destination = savedStateHandle.toRoute<ImageGeneratorDestination>()

    /**
     * Stored under "conversationId", so the id survives through the saved state.
     */
    private val conversationIdProperty: SavedStateProperty<String?> = savedStateHandle.savedStateProperty("conversationId")

    private val conversationIdFlow = conversationIdProperty.stateFlow(null)

    var conversationId: String? by conversationIdProperty

    /**
     * `flatMapLatest` drops the previous conversation subscription whenever the id changes; the
     * state starts as null.
     */
    internal val conversationState =
        d_2(conversationIdFlow, 1)
            .flatMapLatest { id -> chatRepository.observeConversation(id) }
            .stateIn(viewModelScope, l0_2.a(2), null)

    /**
     * The same id feeds the message stream, which goes through `FilteredFlow` with 2. `flowOn`
     * moves the upstream work onto `defaultDispatcher`.
     */
    internal val imageList =
        FilteredFlow(
            d_2(conversationIdFlow, 1)
                .flatMapLatest { id -> chatRepository.observeMessages(id) },
            2
        )
            .flowOn(defaultDispatcher)
            .stateIn(viewModelScope, l0_2.a(2), null)

    private val messageInputProperty = SavedStateProperty(
        savedStateHandle, "messageInput", io.ktor.http.cio.e_2.n(MessageInput.serializer())
    )

    internal val messageInputState = messageInputProperty.serializedStateFlow(null)

    private var messageInput: MessageInput? by messageInputProperty

    private val chatErrorProperty = SavedStateProperty(
        savedStateHandle, "chatError", io.ktor.http.cio.e_2.n(ComponentType.Companion.serializer())
    )

    internal val errorState = chatErrorProperty.serializedStateFlow(null)

    private var chatError: ChatError? by chatErrorProperty

    /**
     * Starts as false until the subscription flow emits.
     */
    internal val paymentState =
        PaymentStatusFlow<Boolean?>(paymentRepository.subscriptionFlow(), 15).stateIn(viewModelScope, l0_2.a, false)

    internal val refreshingRateLimits = MutableStateFlow(false)

    /**
     * The output is always the stored limits; the refresh flag only makes `combine` run again when
     * it changes.
     */
    internal val rateLimits =
        combine(chatRepository.rateLimitsDataStore.data, refreshingRateLimits) { limits, _ -> limits }
            .stateIn(viewModelScope, l0_2.a(2), null)

    private val ratingVisibleProperty: SavedStateProperty<Boolean?> = savedStateHandle.savedStateProperty("ratingVisible")

    internal val ratingStateFlow = ratingVisibleProperty.stateFlow(false)

    internal var ratingVisible: Boolean? by ratingVisibleProperty

    /**
     * Begins in state 0, with availability taken from the recognizer.
     */
    internal val speechState = MutableStateFlow(SpeechRecognitionState(0, speechRecognizer.available))

    internal val speechStateFlow = speechState.asStateFlow()

    internal val saveState = MutableStateFlow<ImageSaveState?>(null)

    internal val saveStateFlow = saveState.asStateFlow()

    init {
        viewModelScope.launch {
            networkMonitor.isOnline.collect { online ->
                if (!online) {
                    // Losing connectivity cancels any running generation; coming online does
                    // nothing.
                    cancelGeneration()
                }
            }
        }

        viewModelScope.launch {
            // The route's id is used only when saved state has none, so a restored id wins.
            if (conversationId == null) conversationId = destination.conversationId
            // Runs after the id is set, since both following steps read it.
            initConversation()
            refreshRateLimitsWithState()
        }
    }

    override fun onCleared() {
        speechRecognizer.recognizer.destroy()
        textToSpeech.destroy()
        viewModelScope.launch { chatRepository.cancelInProgressMessage(conversationId ?: return@launch) }
    }

    fun onSaveImage(image: Attachment) {
        // While a save result is still shown, taps are ignored until `onSaveMessageDismiss` resets
        // the state to null.
        if (saveStateFlow.value != null) return
        viewModelScope.launch {
            saveImage(image)
        }
    }

    companion object {
        /**
         * File attachments are saved straight from their payload. Any other attachment is loaded
         * into a `Drawable`, converted to a bitmap and saved; a load result that is not a
         * `Drawable` throws at the cast.
         */
        suspend fun saveToGallery(viewModel: ImageGeneratorViewModel, image: Attachment) {
            when (image) {
                is FileAttachment -> GalleryUtils.saveFile(viewModel.imageSaver, image.payload)
                else -> {
                    val rawImage = image.payload

                    val drawable = viewModel.imageLoader.load(rawImage, true) as Drawable
                    val bitmap = drawable.toBitmap()
                    GalleryUtils.saveBitmap(viewModel.imageSaver, bitmap)
                }
            }
        }
    }

    fun sendMessage() {
        // A stale error is cleared even when nothing turns out to be sent.
        setChatError(null)

        // The local copy lets the null check smart-cast, and it keeps the text after the input is
        // cleared below.
        val messageInput = messageInput

        if (messageInput == null || messageInput.value.isBlank()) {
            Logger.error("Message input is null or blank")
            return
        }

        // The input is emptied before the send coroutine starts.
        setMessageInput(null)

        sendJob = viewModelScope.launch {
            sendMessageInput(messageInput)
        }
    }

    fun cancelGeneration() {
        // Does nothing when no job is set.
        generateJob?.cancel()
        generateJob = null
    }

    // JVM names of their own: the delegated properties' private setters take setChatError and
    // setMessageInput.
    @JvmName("updateChatError")
    fun setChatError(value: ChatError?) {
        chatError = value
    }

    @JvmName("updateMessageInput")
    fun setMessageInput(value: MessageInput?) {
        messageInput = value
    }

    // Written from the route's callers (the view model's bound references that
    // ImageGeneratorScreenContent builds): what the screen's controls do.

    private var listenJob: Job? = null

    /**
     * Every keystroke records the input as updated by the user.
     */
    fun onMessageInputChange(text: String) = setMessageInput(MessageInput(text, MessageInput.UpdatedBy.USER))

    /** The stop button of a running generation: the answer is marked cancelled. */
    fun onStopMessage() = StopAnswerAction(this)()

    fun onRefreshRateLimits() {
        // Runs in `viewModelScope`, so the caller returns at once.
        viewModelScope.launch { refreshRateLimitsWithState() }
    }

    fun onErrorDismiss() = setChatError(null)

    fun onRatingDismiss() {
        // Writes the saved property, which `ratingStateFlow` follows.
        ratingVisible = false
    }

    fun onSaveMessageDismiss() {
        // Null also re-enables `onSaveImage`.
        saveState.value = null
    }

    /** Speech input from a tap on the microphone: what is recognized replaces the input. */
    fun onStartListeningWithClick() = listen(MessageInput.SpeechType.NORMAL)

    /** Speech input while the microphone is held. */
    fun onStartListeningWithLongPress() = listen(MessageInput.SpeechType.MAX)

    /** Ends the speech input: the recognizer hands over its last results and the listening ends. */
    fun onStopListeningOrSpeaking() {
        speechRecognizer.recognizer.stopListening()
    }

    private fun listen(speechType: MessageInput.SpeechType) {
        // A new start cancels the previous listening coroutine; that coroutine's `finally` still
        // runs.
        listenJob?.cancel()
        listenJob = viewModelScope.launch {
            try {
                startListening(speechType)
            } finally {
                // Whether listening ends normally, fails or is cancelled, the state returns to 0
                // and keeps the availability flag.
                speechState.value = SpeechRecognitionState(0, speechState.value.isAvailable)
            }
        }
    }
}
