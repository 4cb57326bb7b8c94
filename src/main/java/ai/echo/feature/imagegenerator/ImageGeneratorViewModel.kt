package ai.echo.feature.imagegenerator

import app.integration.TaggedAdapter
import ai.core.payment.PaymentRepositoryImpl
import ai.core.payment.PaymentStatusFlow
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
import ai.echo.feature.ancestryanalyzer.FilteredFlow
import android.graphics.drawable.Drawable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.model.Attachment
import app.chat.model.FileAttachment
import com.elvalia.web2applib.event.d_2
import dispatchers.AppDispatchers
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
import navigation.ImageGeneratorDestination
import savedstate.SavedStateProperty
import state.savedStateProperty
import tracking.Analytics

internal class ImageGeneratorViewModel(
    private val chatRepository: ChatRepositoryImpl,
    paymentRepository: PaymentRepositoryImpl,
    savedStateHandle: SavedStateHandle,
    defaultDispatcher: AppDispatchers,
    private val analyticsRepository: AnalyticsRepositoryImpl,
    private val analytics: Analytics,
    private val networkMonitor: ConnectivityNetworkMonitor,
    private val preferencesRepository: PreferencesUpdater,
    private val remoteConfigRepository: RemoteConfigRepositoryImpl,
    private val userRepository: UserFlowHolder,
    private val speechRecognizer: AndroidSpeechRecognizer,
    private val textToSpeech: AndroidTextToSpeech,
    private val imageLoader: RealImageLoader,
    private val imageSaver: AndroidEnvironment
) : ViewModel() {

    internal var sendJob: Job? = null

    internal var generateJob: Job? = null

    val destination = io.ktor.http.cio.e_2.u(
        savedStateHandle, ImageGeneratorDestination::class, emptyMap()
    ) as ImageGeneratorDestination

    private val conversationIdProperty: TaggedAdapter = savedStateHandle.savedStateProperty("conversationId")

    private val conversationIdFlow = conversationIdProperty.stateFlow(null)

    val conversationId: String? by conversationIdProperty

    /**
     * Switches to the new conversation's data whenever the saved conversation id changes, dropping
     * the old subscription.
     */
    internal val conversationState =
        d_2(conversationIdFlow, 1)
            .flatMapLatest { id -> chatRepository.observeConversation(id) }
            .stateIn(viewModelScope, l0_2.a(2), null)

    internal val imageList =
        FilteredFlow(
            d_2(conversationIdFlow, 1)
                .flatMapLatest { id -> chatRepository.observeImages(id) },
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
        savedStateHandle, "chatError", io.ktor.http.cio.e_2.n(ChatError.serializer())
    )

    internal val errorState = chatErrorProperty.serializedStateFlow(null)

    private var chatError: ChatError? by chatErrorProperty

    /**
     * Unlike the other stateIn calls here, this one starts with false and takes no argument on
     * l0_2.a.
     */
    internal val paymentState =
        PaymentStatusFlow(paymentRepository.paymentState, 15).stateIn(viewModelScope, l0_2.a, false)

    /**
     * Its value is ignored by the combine below; each change only re-emits the current limits.
     */
    internal val rateLimited = MutableStateFlow(false)

    internal val rateLimits =
        combine(chatRepository.rateLimitSource.rateLimits, rateLimited) { limits, _ -> limits }
            .stateIn(viewModelScope, l0_2.a(2), null)

    private val ratingVisibleProperty: TaggedAdapter = savedStateHandle.savedStateProperty("ratingVisible")

    internal val ratingStateFlow = ratingVisibleProperty.stateFlow(false)

    private val ratingVisible: Boolean? by ratingVisibleProperty

    internal val speechState = MutableStateFlow(SpeechRecognitionState(speechRecognizer.isAvailable))

    internal val speechStateFlow = speechState.asStateFlow()

    private val saveState = MutableStateFlow<Attachment?>(null)

    internal val saveStateFlow = saveState.asStateFlow()

    init {
        // Going offline cancels only the job held in generateJob; sendJob is left running.
        viewModelScope.launch {
            networkMonitor.isOnline.collect { online ->
                if (!online) {
                    cancelGeneration()
                }
            }
        }

        viewModelScope.launch {
            speechRecognizer.state.collect { state ->
                speechState.value = state
            }
        }
    }

    /**
     * Runs when the view model is cleared, after viewModelScope is cancelled, so the launched
     * cancel request may never start.
     */
    override fun onCleared() {
        speechRecognizer.recognizer.destroy()
        textToSpeech.shutdown()
        viewModelScope.launch { chatRepository.cancelImageGeneration(conversationId) }
    }

    fun onSaveImage(image: Attachment) {
        // A second tap while a save is running is dropped, since saveState is non-null for the
        // whole save.
        if (saveStateFlow.value != null) return
        viewModelScope.launch {
            saveState.value = image
            try {
                saveToGallery(this@ImageGeneratorViewModel, image)
            } finally {
                saveState.value = null
            }
        }
    }

    companion object {
        suspend fun saveToGallery(viewModel: ImageGeneratorViewModel, image: Attachment) {
            when (image) {
                is FileAttachment -> GalleryUtils.saveFile(viewModel.imageSaver, image.file)
                else -> {
                    // Only file attachments go straight to the gallery; any other attachment is
                    // loaded into a drawable and saved as a bitmap.
                    val rawImage = image.source()

                    // The cast fails with an exception if the loader returns anything other than a
                    // Drawable; the finally in onSaveImage still clears saveState.
                    val drawable = viewModel.imageLoader.load(rawImage, true) as Drawable
                    val bitmap = io.ktor.http.cio.e_2.D(drawable)
                    GalleryUtils.saveBitmap(viewModel.imageSaver, bitmap)
                }
            }
        }
    }

    fun sendMessage() {
        // Any earlier error is cleared before validating, so a blank input also removes a shown
        // error.
        setChatError(null)

        val messageInput = messageInput

        // Blank text is logged and ignored, and the input is kept so the user can edit it.
        if (messageInput == null || messageInput.text.isBlank()) {
            Logger.log("Message input is null or blank")
            return
        }

        // Input is cleared before the request starts, so it is gone even if generation fails.
        setMessageInput(null)

        sendJob = viewModelScope.launch {
            chatRepository.generateImage(conversationId, messageInput.text)
        }
    }

    /**
     * Safe to call with no job; nulling it keeps a later call from cancelling a finished job
     * again.
     */
    fun cancelGeneration() {
        generateJob?.cancel()
        generateJob = null
    }

    fun setChatError(value: ChatError?) {
        chatError = value
    }

    fun setMessageInput(value: MessageInput?) {
        messageInput = value
    }
}
