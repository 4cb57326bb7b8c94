/*
 * Collects the chat view model's flows into Compose state and passes them, with view-model
 * callbacks and a few saveable flags for the paywall and the image generator, into a chat screen
 * drawn inside the chat's accent theme. ChatScreen holds only UI-local state: dialog flags, the
 * measured heights of the input and the top bar, and one snackbar host shared by copy feedback,
 * image-save results and the rating handler. The message input is drawn as an overlay above the
 * message list, so its measured height is fed back as the list's bottom inset. Back presses from
 * the system and from the top bar both go through the same three-way check before leaving.
 * ImageSaveMessageEffect turns a save result into a one-shot text that ChatScreen shows as a
 * snackbar and then reports as dismissed.
 */
package ai.echo.feature.chat

import ai.echo.app.navigation.NavActionHandler
import ai.echo.app.navigation.NavigationAction
import ai.echo.config.EchoAppConfig
import ai.echo.core.ui.component.AttachmentState
import ai.echo.core.ui.component.ChatError as ErrorState
import ai.echo.core.ui.component.MessageInputLayout
import ai.echo.core.ui.component.MessageInputState
import ai.echo.core.ui.component.RatingDialog
import ai.echo.core.ui.component.NetworkItem as RetryableErrorState
import ai.echo.core.ui.component.SpeechRecognitionState
import ai.echo.feature.chat.component.ChatTopBar
import ai.echo.feature.chat.component.LockedChatDialog
import ai.echo.feature.chat.data.ImageSaveState
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import android.net.Uri
import android.os.Build
import app.chat.model.ChatMessage
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import appconfig.LocalEchoAppConfig as LocalAppConfig
import chatstate.ChatLockState
import chatstate.isLocked
import app.chat.model.RateLimits
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import kotlinx.coroutines.launch
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import locals.LocalTextProvider as LocalPlatformSettings
import measure.MeasuredHeight
import app.chat.model.Conversation as Chat
import app.chat.model.Attachment
import modifiers.visible
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import text.TextProvider as PlatformSettings
import ai.echo.R as Res
import app.theme.AccentColorProvider.provideAccentColor as ChatTheme

/**
 * Wires one chat destination: the view model comes from Hilt, and the lifecycle owner, text
 * provider and app config default to composition locals. Only ChatScreen reads the collected
 * values; this function adds navigation effects, permission handling and the actions that need the
 * paywall.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun ChatRoute(
    dependencies: () -> Unit,
    onBack: NavigationAction,
    onOpen: NavigationAction,
    navigationHost: NavActionHandler,
    modifier: Modifier = Modifier,
    viewModel: ChatViewModel = hiltViewModel(),
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    settings: PlatformSettings = LocalPlatformSettings.current,
    config: EchoAppConfig = LocalAppConfig.current,
){
    // The destination hands over: going back, a new chat, a new image-generator chat, the paywall.
    val navigateBack = dependencies
    val startNewChat = onBack
    val startNewImageGeneratorChat = onOpen
    val navigateToPaywall = navigationHost
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so while
    // the screen is stopped these values keep the last one seen.
    val chat by viewModel.conversation.collectAsStateWithLifecycle()
    val messages by viewModel.messages.collectAsStateWithLifecycle()
    val messageInputState by viewModel.messageInputState.collectAsStateWithLifecycle()
    // Set by the image generation announcement's try (BannerActionLambda kind 2), which opens the
    // paywall: the image generator chat starts once the user has pro.
    val promptImageBannerState = rememberSaveable { mutableStateOf(false) }
    val isPremium by viewModel.isPremium.collectAsStateWithLifecycle()
    // Both must hold: with the banner flag true and isPremium false this is false, and when
    // isPremium later turns true it becomes true, which relaunches the effect below.
    val startImageGenerator = promptImageBannerState.value && isPremium
    val errorState by viewModel.chatErrorFlow.collectAsStateWithLifecycle()
    // Comparing with true makes a null value, if the flow ever holds one, count as hidden.
    val showRatingDialog = viewModel.isRatingVisible.collectAsStateWithLifecycle().value == true
    val isSpeaking by viewModel.isSpeaking.collectAsStateWithLifecycle()
    val isResponding by viewModel.isResponding.collectAsStateWithLifecycle()
    val rateLimits by viewModel.rateLimits.collectAsStateWithLifecycle()
    val attachmentState by viewModel.attachmentStateFlow.collectAsStateWithLifecycle()
    val imageSaveState by viewModel.imageSaveState.collectAsStateWithLifecycle()
    val showImageGenerationAnnouncement by viewModel.imageGenerationAnnouncementVisible.collectAsStateWithLifecycle()
    val showImageGenerationFeedback = viewModel.isImageGenerationFeedbackVisible.collectAsStateWithLifecycle().value == true
    val lockState by viewModel.blurredMessage.collectAsStateWithLifecycle()
    val showUnauthorizedImageGenerationFailure = viewModel.isUnauthorizedImageGenerationFailureVisible.collectAsStateWithLifecycle().value == true
    val speechRecognitionState by viewModel.speechRecognitionState.collectAsStateWithLifecycle()
    val suggestions by viewModel.preferenceSuggestions.collectAsStateWithLifecycle()
    val showInitialSuggestions by viewModel.initialSuggestionsAvailable.collectAsStateWithLifecycle()
    val scope = rememberCoroutineScope()

    // The states the decompiled actions read when they run (ChatSendAction, BannerActionLambda):
    // pro, the rate limits, and whether a spent daily limit opens the message-limit paywall (until
    // it has been shown here) or blurs the message.
    val premiumState = remember { mutableStateOf(false) }
    // Holds whatever rateLimits currently is, untyped, for the action objects that read it.
    val rateLimitsState = remember { mutableStateOf<Any?>(null) }
    // SideEffect runs after every successful composition, so these holders always carry the latest
    // pro flag and rate limits; the send action is built once and reads the holders when it runs,
    // not values captured at creation.
    SideEffect {
        premiumState.value = isPremium
        rateLimitsState.value = rateLimits
    }
    // Starts true and is saveable, so it survives configuration changes and saved-state
    // restoration.
    val messageLimitPaywallState = rememberSaveable { mutableStateOf(true) }
    val messageLimitShownState = rememberSaveable { mutableStateOf(false) }
    // Once the paywall has been marked as shown, this turns the paywall flag off; since both flags
    // are saveable, this pair stays settled for the saved lifetime of the destination.
    LaunchedEffect(messageLimitShownState.value) {
        if (messageLimitShownState.value) messageLimitPaywallState.value = false
    }

    // The effect is in composition only while the chat has a deletion time; keyed on navigateBack,
    // it navigates back once rather than on each recomposition.
    if (chat?.deletedAt != null) {
        LaunchedEffect(navigateBack) {
            navigateBack()
        }
    }

    // Saveable guard so a new image-generator chat is started at most once, even if
    // startImageGenerator turns true again or the screen is recreated.
    var imageGeneratorStarted by rememberSaveable { mutableStateOf(false) }
    var unauthorizedFailureHandled by rememberSaveable { mutableStateOf(false) }
    // The effect below is keyed only on startImageGenerator, so it reads the latest navigation
    // lambda through this holder instead of one captured at launch.
    val currentStartNewImageGeneratorChat by rememberUpdatedState(startNewImageGeneratorChat)
    // When true: if the unauthorized failure card is showing, it only records that; otherwise it
    // starts the image-generator chat unless already started. In every true case the banner flag
    // is cleared, which makes startImageGenerator false and relaunches the effect, which then
    // returns at once.
    LaunchedEffect(startImageGenerator) {
        if (!startImageGenerator) return@LaunchedEffect
        if (showUnauthorizedImageGenerationFailure) {
            unauthorizedFailureHandled = true
        } else if (!imageGeneratorStarted) {
            imageGeneratorStarted = true
            currentStartNewImageGeneratorChat()
        }
        promptImageBannerState.value = false
    }

    // Stops listening or speaking whenever the screen pauses, so audio does not go on in the
    // background.
    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) {
        viewModel.onStopListeningOrSpeaking()
    }
    // Runs cancelJobs when ChatRoute leaves composition or a different view model instance is
    // passed.
    DisposableEffect(viewModel) {
        onDispose { viewModel.cancelJobs() }
    }

    // Holds the image only between a permission request and its result; plain remember, so it is
    // not restored after recreation.
    var pendingImageToSave by remember { mutableStateOf<Attachment?>(null) }
    // The result either saves the pending image, when granted, or drops it; the pending slot is
    // cleared in both cases.
    val storagePermissionState = rememberPermissionState("android.permission.WRITE_EXTERNAL_STORAGE") { isGranted ->
        pendingImageToSave?.let { image ->
            if (isGranted) viewModel.saveAttachment(image)
        }
        pendingImageToSave = null
    }
    // Makes sure the system request is launched at most once while this composition lives; after
    // that, saves go straight to the view model whatever the answer was.
    var storagePermissionRequested by remember { mutableStateOf(false) }

    // Resolved during composition because stringResource is composable and the share callback is
    // not; the text is formatted with the provider's text and the app config's link.
    val shareFooterText = stringResource(
        Res.string.attachment_share_footer_text,
        settings.text(),
        config.oneLinkUrl,
    )

    // colorType is null until the conversation has loaded, so the theme is applied with null
    // first.
    ChatTheme(chat?.colorType) {
        // ChatScreen gets plain values: a null message list becomes empty, and navigation lambdas
        // go through unchanged. The banner and track actions are built fresh on each click with a
        // kind number and the holder they read (0 with rate limits, 1 with pro, 2 with the image
        // banner flag).
        ChatScreen(
            chat = chat,
            messages = messages.orEmpty(),
            messageInputState = messageInputState,
            isEnabled = isPremium,
            rateLimits = rateLimits,
            errorState = errorState,
            showRatingDialog = showRatingDialog,
            speechRecognitionState = speechRecognitionState,
            isSpeaking = isSpeaking,
            isResponding = isResponding,
            suggestions = suggestions,
            attachmentState = attachmentState,
            imageSaveState = imageSaveState,
            showImageGenerationAnnouncement = showImageGenerationAnnouncement,
            showImageGenerationFeedback = showImageGenerationFeedback,
            showUnauthorizedImageGenerationFailure = showUnauthorizedImageGenerationFailure,
            lockState = lockState,
            showInitialSuggestions = showInitialSuggestions,
            onBackClick = navigateBack,
            onNewChatClick = startNewChat,
            onSendClick = remember(viewModel, navigateToPaywall) {
                // Keyed on the view model and the paywall handler only; it gets the MutableState
                // holders themselves, so updates made by the SideEffect and the limit effect above
                // stay visible to it.
                ChatSendAction(navigateToPaywall, viewModel, premiumState, rateLimitsState, messageLimitPaywallState, messageLimitShownState)
            },
            onStopClick = viewModel::onStopMessage,
            onListenClick = viewModel::speak,
            onSpeakingStopClick = viewModel::onStopListeningOrSpeaking,
            onRewriteMessageClick = viewModel::onRegenerateLastMessage,
            onLimitlessClick = { BannerActionLambda(navigateToPaywall, rateLimitsState, 0).invoke() },
            onMessageInputChange = viewModel::onMessageInputChange,
            onRefreshRateLimits = viewModel::onRefreshRateLimits,
            onRetryClick = viewModel::onSendMessage,
            onDismissClick = viewModel::onErrorDismiss,
            onLengthExceededCardClick = startNewChat,
            onCopyClick = viewModel::onCopyMessage,
            onRatingDismiss = viewModel::onRatingDismiss,
            onMicrophoneStartClick = viewModel::onStartListeningWithClick,
            onMicrophoneStopClick = viewModel::onStopListeningOrSpeaking,
            onMicrophoneLongPress = viewModel::onStartListeningWithLongPress,
            onMicrophoneLongPressRelease = viewModel::onStopListeningOrSpeaking,
            onSuggestionClick = viewModel::onSuggestionSelect,
            onAttachmentClick = { BannerActionLambda(navigateToPaywall, premiumState, 1).invoke() },
            onImageSelect = viewModel::onImageSelect,
            onAttachmentCloseClick = viewModel::onAttachmentClose,
            onSaveAttachmentClick = { image ->
                // The storage permission is needed below Android 10 only (AttachmentResultHandler).
                if (Build.VERSION.SDK_INT >= 29 || storagePermissionState.status.isGranted || storagePermissionRequested) {
                    // Saves directly on Android 10 and later, when the permission is already
                    // granted, or once a request has been made before.
                    viewModel.saveAttachment(image)
                } else {
                    // Set before launching, so a second tap while the dialog is open or after a
                    // denial takes the direct branch.
                    storagePermissionRequested = true
                    // Stored before the request because the permission callback reads it to know
                    // which image to save.
                    pendingImageToSave = image
                    storagePermissionState.launchPermissionRequest()
                }
            },
            onShareAttachmentClick = { image -> ShareImageHandler(viewModel, shareFooterText).invoke(image) },
            onSaveMessageDismiss = viewModel::onSaveMessageDismiss,
            onImageGenerationAnnouncementTryClick = { BannerActionLambda(navigateToPaywall, promptImageBannerState, 2).invoke() },
            onImageGenerationFeedbackTryClick = startNewImageGeneratorChat,
            onUnauthorizedImageGenerationFailureTryClick = { BannerTrackLambda(navigateToPaywall, 0).invoke() },
            onDismissAllNotifications = viewModel::dismissAllNotifications,
            onUnlockChatClick = { BannerTrackLambda(navigateToPaywall, 1).invoke() },
            modifier = modifier,
        )
    }

}

/**
 * Draws the chat without touching the view model: every change goes out through the callbacks.
 * Clipboard, URI handler, config and screen wake lock default to composition locals or a
 * remembered helper.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ChatScreen(
    chat: Chat?,
    messages: List<*>,
    messageInputState: MessageInputState?,
    isEnabled: Boolean,
    rateLimits: RateLimits?,
    errorState: ErrorState?,
    showRatingDialog: Boolean,
    speechRecognitionState: SpeechRecognitionState,
    isSpeaking: Boolean,
    isResponding: Boolean,
    suggestions: Any?,
    attachmentState: AttachmentState?,
    imageSaveState: ImageSaveState?,
    showImageGenerationAnnouncement: Boolean,
    showImageGenerationFeedback: Boolean,
    showUnauthorizedImageGenerationFailure: Boolean,
    lockState: ChatLockState,
    showInitialSuggestions: Boolean,
    onBackClick: () -> Unit,
    onNewChatClick: NavigationAction,
    onSendClick: () -> Unit,
    onStopClick: () -> Unit,
    onListenClick: (ChatMessage) -> Unit,
    onSpeakingStopClick: () -> Unit,
    onRewriteMessageClick: () -> Unit,
    onLimitlessClick: () -> Unit,
    onMessageInputChange: (String) -> Unit,
    onRefreshRateLimits: () -> Unit,
    onRetryClick: () -> Unit,
    onDismissClick: () -> Unit,
    onLengthExceededCardClick: NavigationAction,
    onCopyClick: () -> Unit,
    onRatingDismiss: () -> Unit,
    onMicrophoneStartClick: () -> Unit,
    onMicrophoneStopClick: () -> Unit,
    onMicrophoneLongPress: () -> Unit,
    onMicrophoneLongPressRelease: () -> Unit,
    onSuggestionClick: (String) -> Unit,
    onAttachmentClick: () -> Unit,
    onImageSelect: (Uri) -> Unit,
    onAttachmentCloseClick: () -> Unit,
    onSaveAttachmentClick: (Attachment) -> Unit,
    onShareAttachmentClick: (Attachment) -> Unit,
    onSaveMessageDismiss: () -> Unit,
    onImageGenerationAnnouncementTryClick: () -> Unit,
    onImageGenerationFeedbackTryClick: NavigationAction,
    onUnauthorizedImageGenerationFailureTryClick: () -> Unit,
    onDismissAllNotifications: () -> Unit,
    onUnlockChatClick: () -> Unit,
    modifier: Modifier,
    clipboardService: ClipboardManager = LocalClipboardManager.current,
    uriHandler: UriHandler = LocalUriHandler.current,
    config: EchoAppConfig = LocalAppConfig.current,
    wakeLock: ScreenWakeLock = rememberScreenWakeLock(),
){
    // Used for the copy, image-save and snackbar coroutines, which must outlive the click that
    // starts them.
    val scope = rememberCoroutineScope()
    // One host shared by copy feedback, image-save messages, the rating handler and the message
    // list.
    val snackbarHostState = remember { SnackbarHostState() }
    // Resolved here because the copy coroutine cannot call stringResource.
    val copyFeedbackText = stringResource(Res.string.chat_copy_feedback)

    // Refreshes the rate limits every time the screen starts, including the first start and each
    // return from the background.
    LifecycleEventEffect(Lifecycle.Event.ON_START) {
        onRefreshRateLimits()
    }

    // The screen stays on while either the recognizer listens or a message is read aloud.
    val keepScreenOn = speechRecognitionState.isListening || isSpeaking
    // Keyed on keepScreenOn: on each change the old effect's onDispose turns the lock off before
    // the new one applies the value, and leaving composition always turns it off.
    DisposableEffect(keepScreenOn) {
        wakeLock.setEnabled(keepScreenOn)
        onDispose { wakeLock.setEnabled(false) }
    }

    // showSnackbar suspends until the message is dismissed or times out, so the view model is told
    // only after the message has gone.
    ImageSaveMessageEffect(imageSaveState) { message ->
        scope.launch {
            snackbarHostState.showSnackbar(message)
            onSaveMessageDismiss()
        }
    }

    // Dialog flags use plain remember, so an open dialog closes after a configuration change.
    var showLeaveChatDialog by remember { mutableStateOf(false) }
    var showNewChatDialog by remember { mutableStateOf(false) }
    var showInputHintDialog by remember { mutableStateOf(false) }
    var showLockedChatDialog by remember { mutableStateOf(false) }

    // Order matters: a locked chat with messages shows the locked dialog even if there is typed
    // text; an unlocked chat with non-blank text asks before leaving; otherwise it goes back. The
    // top bar's back button repeats this order, so both must change together.
    BackHandler {
        when {
            lockState.isLocked && messages.isNotEmpty() -> showLockedChatDialog = true
            !messageInputState?.text.isNullOrBlank() -> showLeaveChatDialog = true
            else -> onBackClick()
        }
    }

    // Top insets are left out because the top bar takes them; the input and the measuring copy
    // both use these horizontal and bottom insets.
    val insets = WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom)
    val imeVisible = WindowInsets.isImeVisible

    // Zero until the first measurement, then the input's height, used as the list's bottom inset
    // and by the overlay layout.
    var inputHeight by remember { mutableStateOf(MeasuredHeight.Zero) }
    // Measures the height of the message input.
    Box {
        // Invisible copy with no-op callbacks and a fixed speech state, fed the same input state,
        // attachment state, IME flag and insets as the real input bar, so its reported height
        // follows the space the real bar takes.
        MessageInputLayout(
            messageInputState,
            SpeechRecognitionState(0, false),
            "",
            {},
            true,
            {},
            imeVisible,
            true,
            attachmentState != null,
            {},
            {},
            {},
            {},
            {},
            Modifier.visible(false).onHeightChanged { inputHeight = it },
            false,
            insets.asPaddingValues(),
            4,
            attachmentState,
        )
    }

    // Measured from the top bar and handed to the overlay layout together with inputHeight.
    var topBarHeight by remember { mutableStateOf(MeasuredHeight.Zero) }
    // New chat starts at once when there are no messages; otherwise it asks first. Copy first
    // tells the view model, then copies the text and shows feedback in a coroutine. The list gets
    // the scaffold padding plus inputHeight, leaving room for the input drawn above it.
    ChatScaffold(
        modifier = modifier,
        topBar = {
            ChatTopBar(
                visible = true,
                conversation = chat,
                onBackClick = {
                    when {
                        // Same three-way order as the BackHandler above.
                        lockState.isLocked && messages.isNotEmpty() -> showLockedChatDialog = true
                        !messageInputState?.text.isNullOrBlank() -> showLeaveChatDialog = true
                        else -> onBackClick()
                    }
                },
                onNewChatClick = {
                    if (messages.isEmpty()) onNewChatClick() else showNewChatDialog = true
                },
                modifier = Modifier.onHeightChanged { topBarHeight = it },
            )
        },
        content = { innerPadding ->
            ChatMessageList(
                isEnabled = isEnabled,
                chat = chat,
                rateLimits = rateLimits,
                onLimitlessClick = onLimitlessClick,
                messages = messages,
                isResponding = isResponding,
                suggestions = suggestions,
                showInitialSuggestions = showInitialSuggestions,
                lockState = lockState,
                onStopClick = onStopClick,
                onCopyClick = { text ->
                    onCopyClick()
                    scope.launch { clipboardService.copy(text); showCopyFeedbackMessage(snackbarHostState, copyFeedbackText) }
                },
                onListenClick = onListenClick,
                onRewriteMessageClick = onRewriteMessageClick,
                onSuggestionClick = onSuggestionClick,
                onSaveAttachmentClick = onSaveAttachmentClick,
                onShareAttachmentClick = onShareAttachmentClick,
                onUnlockChatClick = onUnlockChatClick,
                showImageGenerationAnnouncement = showImageGenerationAnnouncement,
                onDismissAllNotifications = onDismissAllNotifications,
                onImageGenerationAnnouncementTryClick = onImageGenerationAnnouncementTryClick,
                showImageGenerationFeedback = showImageGenerationFeedback,
                onImageGenerationFeedbackTryClick = onImageGenerationFeedbackTryClick,
                showUnauthorizedImageGenerationFailure = showUnauthorizedImageGenerationFailure,
                onUnauthorizedImageGenerationFailureTryClick = onUnauthorizedImageGenerationFailureTryClick,
                snackbarHostState = snackbarHostState,
                isSpeaking = isSpeaking,
                onSpeakingStopClick = onSpeakingStopClick,
                errorState = errorState,
                onLengthExceededCardClick = onLengthExceededCardClick,
                contentPadding = innerPadding,
                bottomInset = inputHeight,
            )
        },
    )

    // Holds the overlay's expand state for the input; it is collapsed when the keyboard shows or a
    // message is sent, and reset for each new chat.
    val overlayState = rememberChatOverlayState()
    // collapse is run from a coroutine here and in the send handler, so the overlay folds each
    // time the keyboard becomes visible.
    LaunchedEffect(imeVisible) {
        if (imeVisible) overlayState.collapse()
    }

    val currentOnDismissAllNotifications by rememberUpdatedState(onDismissAllNotifications)
    // Keyed on the chat id, so it resets on each change, including the first one from null to the
    // loaded id.
    LaunchedEffect(chat?.id) {
        overlayState.reset()
    }

    // On send it collapses the overlay in a coroutine, dismisses all notifications and then calls
    // the send action; the collapse does not block the send.
    ChatOverlayLayout(overlayState, imeVisible, inputHeight, topBarHeight) {
        ChatInputBar(
            rateLimits = rateLimits,
            chat = chat,
            isEnabled = isEnabled,
            messages = messages,
            messageInputState = messageInputState,
            attachmentState = attachmentState,
            windowInsets = insets,
            speechRecognitionState = speechRecognitionState,
            onMessageInputChange = onMessageInputChange,
            onSendClick = {
                scope.launch { overlayState.collapse() }
                onDismissAllNotifications()
                onSendClick()
            },
            isImeVisible = imeVisible,
            onMicrophoneStartClick = onMicrophoneStartClick,
            onMicrophoneStopClick = onMicrophoneStopClick,
            onMicrophoneLongPress = onMicrophoneLongPress,
            onMicrophoneLongPressRelease = onMicrophoneLongPressRelease,
            onAttachmentClick = onAttachmentClick,
            onImageSelect = onImageSelect,
            onAttachmentCloseClick = onAttachmentCloseClick,
            onInputHintClick = { showInputHintDialog = true },
        )
    }

    // Only the retryable error type gets a dialog; the message list receives every error state
    // through errorState.
    if (errorState is RetryableErrorState) {
        ErrorDialog(onDismissClick, onRetryClick)
    }

    // The rating handler is rebuilt on each composition while the dialog shows; it receives the
    // scope, URI handler, config and snackbar host it needs to act after the dialog.
    if (showRatingDialog) {
        val feedbackText = stringResource(Res.string.rating_feedback)
        RatingDialog(
            AttachmentResultHandler(onRatingDismiss, scope, uriHandler, config, snackbarHostState, feedbackText),
            null,
            null,
        )
    }

    // Confirming leaves first and clears the flag afterwards; cancelling only clears the flag.
    if (showLeaveChatDialog) {
        LeaveChatDialog(
            { showLeaveChatDialog = false },
            {
                onBackClick()
                showLeaveChatDialog = false
            },
        )
    }

    // Confirming starts the new chat and clears the flag; cancelling only closes the dialog.
    if (showNewChatDialog) {
        NewChatDialog(
            { showNewChatDialog = false },
            {
                onNewChatClick()
                showNewChatDialog = false
            },
        )
    }

    // Closing is the dialog's only action; the flag is set from the input bar's hint button.
    if (showInputHintDialog) {
        InputHintDialog({ showInputHintDialog = false }, null, null)
    }

    // Three outcomes: close, leave the chat, or go to unlock; each one clears the flag.
    if (showLockedChatDialog) {
        LockedChatDialog(
            { showLockedChatDialog = false },
            {
                onBackClick()
                showLockedChatDialog = false
            },
            {
                onUnlockChatClick()
                showLockedChatDialog = false
            },
            null,
        )
    }
}


/**
 * Maps SUCCESS and FAILURE to their texts and every other state, including null, to no message.
 * The effect is keyed on the text, so it fires once per change to a non-null text; the same state
 * twice in a row with nothing different in between does not show again.
 */
@Composable
fun ImageSaveMessageEffect(
    state: ImageSaveState?,
    onShowMessage: (message: String) -> Unit
) {
    val message: String? = when (state) {
        ImageSaveState.SUCCESS -> stringResource(Res.string.image_generator_save_success)
        ImageSaveState.FAILURE -> stringResource(Res.string.image_generator_save_failure)
        else ->  null
    }
    // ChatScreen passes a new lambda on every composition; reading it through this holder keeps
    // the effect from restarting and showing the message twice.
    val currentOnShowMessage by rememberUpdatedState(onShowMessage)

    LaunchedEffect(message) {
        if (message != null) currentOnShowMessage(message)
    }
}
