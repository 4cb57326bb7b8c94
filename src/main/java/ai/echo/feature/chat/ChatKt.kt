package ai.echo.feature.chat

import ai.echo.app.navigation.NavActionHandler
import ai.echo.app.navigation.NavigationAction
import ai.echo.config.EchoAppConfig
import ai.echo.core.ui.component.AttachmentState
import ai.echo.core.ui.component.ChatOverlayLayout
import ai.echo.core.ui.component.ErrorDialog
import ai.echo.core.ui.component.ErrorState
import ai.echo.core.ui.component.InputHintDialog
import ai.echo.core.ui.component.LeaveChatDialog
import ai.echo.core.ui.component.MessageInputLayout
import ai.echo.core.ui.component.MessageInputState
import ai.echo.core.ui.component.NewChatDialog
import ai.echo.core.ui.component.RatingDialog
import ai.echo.core.ui.component.RetryableErrorState
import ai.echo.core.ui.component.SpeechRecognitionState
import ai.echo.core.ui.component.rememberChatOverlayState
import ai.echo.core.ui.layout.onHeightChanged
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
import appconfig.LocalAppConfig
import chatstate.ChatLockState
import app.chat.model.RateLimits
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import kotlinx.coroutines.launch
import locals.ClipboardService
import locals.LocalClipboardService
import locals.LocalPlatformSettings
import measure.MeasuredHeight
import ai.echo.feature.chat.Chat
import model.ChatMode
import modifiers.visible
import notificationlocals.LocalNotificationPresenter
import notifications.NotificationPresenter
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import platform.PlatformSettings
import platform.ScreenWakeLock
import power.rememberScreenWakeLock
import resources.Res
import resources.attachment_share_footer_text
import resources.image_generator_save_failure
import resources.image_generator_save_success
import resources.rating_feedback
import scaffold.ChatScaffold
import theme.ChatTheme

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun ChatRoute(
    navigateBack: () -> Unit,
    startNewChat: NavigationAction,
    startNewImageGeneratorChat: NavigationAction,
    navigateToPaywall: NavActionHandler,
    modifier: Modifier = Modifier,
    viewModel: ChatViewModel = koinViewModel(),
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    settings: PlatformSettings = LocalPlatformSettings.current,
    config: EchoAppConfig = LocalAppConfig.current,
){
    val chat by viewModel.chat.collectAsStateWithLifecycle()
    val messages by viewModel.messages.collectAsStateWithLifecycle()
    val messageInputState by viewModel.messageInputState.collectAsStateWithLifecycle()
    val startImageGenerator by viewModel.startImageGenerator.collectAsStateWithLifecycle()
    val isPremium by viewModel.isPremium.collectAsStateWithLifecycle()
    val isInputEnabled by viewModel.isInputEnabled.collectAsStateWithLifecycle()
    val chatMode by viewModel.chatMode.collectAsStateWithLifecycle()
    val errorState by viewModel.errorState.collectAsStateWithLifecycle()
    val showRatingDialog by viewModel.showRatingDialog.collectAsStateWithLifecycle()
    val isSpeaking by viewModel.isSpeaking.collectAsStateWithLifecycle()
    val isResponding by viewModel.isResponding.collectAsStateWithLifecycle()
    val rateLimits by viewModel.rateLimits.collectAsStateWithLifecycle()
    val attachmentState by viewModel.attachmentState.collectAsStateWithLifecycle()
    val imageSaveState by viewModel.imageSaveState.collectAsStateWithLifecycle()
    val showImageGenerationAnnouncement by viewModel.showImageGenerationAnnouncement.collectAsStateWithLifecycle()
    val showImageGenerationFeedback by viewModel.showImageGenerationFeedback.collectAsStateWithLifecycle()
    val lockState by viewModel.lockState.collectAsStateWithLifecycle()
    val showUnauthorizedImageGenerationFailure by viewModel.showUnauthorizedImageGenerationFailure.collectAsStateWithLifecycle()
    val scope = rememberCoroutineScope()

    // A deleted chat leaves the screen once; the effect is keyed on navigateBack so repeated
    // recompositions while deletedAt stays set do not navigate again.
    if (chat?.deletedAt != null) {
        LaunchedEffect(navigateBack) {
            navigateBack()
        }
    }

    var imageGeneratorStarted by rememberSaveable { mutableStateOf(false) }
    var unauthorizedFailureHandled by rememberSaveable { mutableStateOf(false) }
    // Read through rememberUpdatedState because the effect is not keyed on the action; without it
    // a recomposed route would call a stale navigation lambda.
    val currentStartNewImageGeneratorChat by rememberUpdatedState(startNewImageGeneratorChat)
    // Keyed on the flag alone, so the effect reruns only when the view model flips it;
    // onImageGeneratorHandled is always called afterwards so the flag can reset and a later
    // request still triggers. imageGeneratorStarted is saveable, which keeps a recreated screen
    // from navigating a second time for the same request.
    LaunchedEffect(startImageGenerator) {
        if (!startImageGenerator) return@LaunchedEffect
        // When the unauthorized failure is being shown, the request is absorbed instead of
        // navigating, so the user sees the paywall prompt rather than an image chat they cannot
        // use.
        if (showUnauthorizedImageGenerationFailure) {
            unauthorizedFailureHandled = true
        } else if (!imageGeneratorStarted) {
            imageGeneratorStarted = true
            currentStartNewImageGeneratorChat()
        }
        viewModel.onImageGeneratorHandled()
    }

    // Pause is forwarded to the view model on every ON_PAUSE, while onDispose fires only once,
    // when this view model's composition leaves.
    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) {
        viewModel.onPause()
    }
    DisposableEffect(viewModel) {
        onDispose { viewModel.onDispose() }
    }

    var pendingImageToSave by remember { mutableStateOf<String?>(null) }
    // The result callback saves only if an image was pending and permission was granted;
    // pendingImageToSave is cleared in both cases so a later grant cannot save a stale image.
    val storagePermissionState = rememberPermissionState("android.permission.WRITE_EXTERNAL_STORAGE") { isGranted ->
        pendingImageToSave?.let { image ->
            if (isGranted) viewModel.saveImage(image)
        }
        pendingImageToSave = null
    }
    var storagePermissionRequested by remember { mutableStateOf(false) }

    val shareFooterText = stringResource(
        Res.string.attachment_share_footer_text,
        settings.appName(),
        config.downloadUrl,
    )

    ChatTheme(chat?.colorIndex) {
        ChatScreen(
            chat = chat,
            messages = messages,
            messageInputState = messageInputState,
            isEnabled = isInputEnabled,
            chatMode = chatMode,
            errorState = errorState,
            showRatingDialog = showRatingDialog,
            speechRecognitionState = viewModel.speechRecognitionState,
            isSpeaking = isSpeaking,
            isResponding = isResponding,
            rateLimits = rateLimits,
            attachmentState = attachmentState,
            imageSaveState = imageSaveState,
            showImageGenerationAnnouncement = showImageGenerationAnnouncement,
            showImageGenerationFeedback = showImageGenerationFeedback,
            showUnauthorizedImageGenerationFailure = showUnauthorizedImageGenerationFailure,
            lockState = lockState,
            onBackClick = navigateBack,
            onNewChatClick = startNewChat,
            onSendClick = viewModel::onSendClick,
            onStopClick = viewModel::onStopClick,
            onListenClick = viewModel::onListenClick,
            onSpeakingStopClick = viewModel::onSpeakingStopClick,
            onRewriteMessageClick = viewModel::onRewriteMessageClick,
            onLimitlessClick = {
                if (!isPremium) {
                    // Paywall navigation is a suspending action, so it runs in the route's
                    // coroutine scope; premium users tapping this do nothing.
                    scope.launch {
                        navigateToPaywall.onAction()
                    }
                }
            },
            onMessageInputChange = viewModel::onMessageInputChange,
            onRefreshRateLimits = viewModel::refreshRateLimits,
            onRetryClick = viewModel::onRetryClick,
            onDismissClick = viewModel::onErrorDismiss,
            onLengthExceededCardClick = startNewChat,
            onCopyClick = viewModel::onCopyClick,
            onRatingDismiss = viewModel::onRatingDismiss,
            onMicrophoneStartClick = { viewModel.onMicrophoneStartClick(lifecycleOwner) },
            onMicrophoneStopClick = viewModel::onMicrophoneStopClick,
            onMicrophoneLongPress = { viewModel.onMicrophoneLongPress(lifecycleOwner) },
            onMicrophoneLongPressRelease = viewModel::onMicrophoneLongPressRelease,
            onSuggestionClick = viewModel::onSuggestionClick,
            onAttachmentClick = viewModel::onAttachmentClick,
            onImageSelect = viewModel::onImageSelect,
            onAttachmentCloseClick = viewModel::onAttachmentCloseClick,
            onSaveAttachmentClick = { image ->
                if (storagePermissionState.status.isGranted || storagePermissionRequested) {
                    viewModel.saveImage(image)
                } else {
                    storagePermissionRequested = true
                    pendingImageToSave = image
                    storagePermissionState.launchPermissionRequest()
                }
            },
            onShareAttachmentClick = { image -> viewModel.shareImage(image, shareFooterText) },
            onSaveMessageDismiss = viewModel::onSaveMessageDismiss,
            onImageGenerationAnnouncementTryClick = {
                imageGeneratorStarted = true
                startNewImageGeneratorChat()
            },
            onImageGenerationFeedbackTryClick = startNewImageGeneratorChat,
            onUnauthorizedImageGenerationFailureTryClick = {
                unauthorizedFailureHandled = true
                scope.launch {
                    navigateToPaywall.onAction()
                }
            },
            onDismissAllNotifications = viewModel::onDismissAllNotifications,
            onUnlockChatClick = {
                scope.launch {
                    navigateToPaywall.onAction()
                }
            },
            modifier = modifier,
        )
    }

}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ChatScreen(
    chat: Chat?,
    messages: List<*>,
    messageInputState: MessageInputState,
    isEnabled: Boolean,
    chatMode: ChatMode,
    errorState: ErrorState,
    showRatingDialog: Boolean,
    speechRecognitionState: SpeechRecognitionState,
    isSpeaking: Boolean,
    isResponding: Boolean,
    rateLimits: RateLimits,
    attachmentState: AttachmentState,
    imageSaveState: ImageSaveState?,
    showImageGenerationAnnouncement: Boolean,
    showImageGenerationFeedback: Boolean,
    showUnauthorizedImageGenerationFailure: Boolean,
    lockState: ChatLockState,
    onBackClick: () -> Unit,
    onNewChatClick: NavigationAction,
    onSendClick: () -> Unit,
    onStopClick: () -> Unit,
    onListenClick: (String) -> Unit,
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
    onImageSelect: (String) -> Unit,
    onAttachmentCloseClick: () -> Unit,
    onSaveAttachmentClick: (String) -> Unit,
    onShareAttachmentClick: (String) -> Unit,
    onSaveMessageDismiss: () -> Unit,
    onImageGenerationAnnouncementTryClick: () -> Unit,
    onImageGenerationFeedbackTryClick: NavigationAction,
    onUnauthorizedImageGenerationFailureTryClick: () -> Unit,
    onDismissAllNotifications: () -> Unit,
    onUnlockChatClick: () -> Unit,
    modifier: Modifier,
    clipboardService: ClipboardService = LocalClipboardService.current,
    uriHandler: UriHandler = LocalUriHandler.current,
    config: EchoAppConfig = LocalAppConfig.current,
    wakeLock: ScreenWakeLock = rememberScreenWakeLock(),
    notificationPresenter: NotificationPresenter = LocalNotificationPresenter.current,
){
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }

    // Rate limits are refreshed each time the screen starts, including returning from the
    // background or the paywall.
    LifecycleEventEffect(Lifecycle.Event.ON_START) {
        onRefreshRateLimits()
    }

    val keepScreenOn = speechRecognitionState.isListening || isSpeaking
    // Keyed on keepScreenOn so the lock follows listening or speaking; onDispose turns it off both
    // before each change and when the screen leaves, so it is never left on after exit.
    DisposableEffect(keepScreenOn) {
        wakeLock.setEnabled(keepScreenOn)
        onDispose { wakeLock.setEnabled(false) }
    }

    // Showing a snackbar suspends until it is dismissed or times out, and only then is the save
    // state cleared, so the same message is not shown twice and the next save result can show
    // again.
    ImageSaveMessageEffect(imageSaveState) { message ->
        scope.launch {
            snackbarHostState.showSnackbar(message)
            onSaveMessageDismiss()
        }
    }

    var showLeaveChatDialog by remember { mutableStateOf(false) }
    var showNewChatDialog by remember { mutableStateOf(false) }
    var showInputHintDialog by remember { mutableStateOf(false) }
    var showLockedChatDialog by remember { mutableStateOf(false) }

    // Order matters: a locked chat with messages asks first, then unsent text asks to confirm
    // leaving; only with neither does back navigate directly. The top bar back button repeats the
    // same rules so both paths behave alike.
    BackHandler {
        when {
            lockState.isLocked && messages.isNotEmpty() -> showLockedChatDialog = true
            messageInputState.text.isNotBlank() -> showLeaveChatDialog = true
            else -> onBackClick()
        }
    }

    val insets = WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom)
    val imeVisible = WindowInsets.isImeVisible

    var inputHeight by remember { mutableStateOf(MeasuredHeight.Zero) }
    // Measures the height of the message input.
    Box {
        // Invisible copy of the input bar, laid out only to measure its height; it is wired with
        // no-op callbacks and a fresh SpeechRecognitionState so it never reacts to input. The
        // measured height feeds the message list's bottom inset and the overlay layout, so
        // changing the visible bar's arguments (insets, IME flag, attachment state) without
        // mirroring them here makes the list padding disagree with the real bar.
        MessageInputLayout(
            messageInputState,
            SpeechRecognitionState(),
            "",
            {},
            true,
            {},
            imeVisible,
            true,
            isEnabled,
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

    var topBarHeight by remember { mutableStateOf(MeasuredHeight.Zero) }
    ChatScaffold(
        modifier = modifier,
        topBar = {
            ChatTopBar(
                chat = chat,
                onBackClick = {
                    when {
                        // Same checks as the system back handler; keep the two in step.
                        lockState.isLocked && messages.isNotEmpty() -> showLockedChatDialog = true
                        messageInputState.text.isNotBlank() -> showLeaveChatDialog = true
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
                chatMode = chatMode,
                onLimitlessClick = onLimitlessClick,
                messages = messages,
                isResponding = isResponding,
                rateLimits = rateLimits,
                lockState = lockState,
                onStopClick = onStopClick,
                onCopyClick = { text ->
                    onCopyClick()
                    scope.launch { clipboardService.copy(text) }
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

    val overlayState = rememberChatOverlayState()
    // Showing the keyboard collapses the overlay so the expanded panel does not cover the input;
    // hiding it leaves the overlay as it is.
    LaunchedEffect(imeVisible) {
        if (imeVisible) overlayState.collapse()
    }

    val currentOnDismissAllNotifications by rememberUpdatedState(onDismissAllNotifications)
    // Runs once per chat id, including null: the overlay is reset so state from the previous chat
    // does not carry over, the presenter is told which chat is open, and pending notifications are
    // dismissed. The dismiss callback goes through rememberUpdatedState since the effect does not
    // restart when it changes.
    LaunchedEffect(chat?.id) {
        overlayState.reset()
        notificationPresenter.onChatOpened(chat)
        currentOnDismissAllNotifications()
    }

    ChatOverlayLayout(overlayState, imeVisible, inputHeight, topBarHeight) {
        ChatInputBar(
            chatMode = chatMode,
            chat = chat,
            isEnabled = isEnabled,
            messages = messages,
            messageInputState = messageInputState,
            attachmentState = attachmentState,
            notificationPresenter = notificationPresenter,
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

    // Only retryable errors get the dialog; other error states are rendered in the message list.
    if (errorState is RetryableErrorState) {
        ErrorDialog(onDismissClick, onRetryClick)
    }

    if (showRatingDialog) {
        // Resolved here, in composition, because stringResource cannot be called inside the
        // launched coroutine.
        val feedbackText = stringResource(Res.string.rating_feedback)
        // Dismissal is reported first; then a positive rating opens the download URL, while a
        // negative one only shows a feedback snackbar.
        RatingDialog(
            { isPositive ->
                onRatingDismiss()
                scope.launch {
                    if (isPositive) {
                        uriHandler.openUri(config.downloadUrl)
                    } else {
                        snackbarHostState.showSnackbar(feedbackText)
                    }
                }
            },
            null,
            null,
        )
    }

    if (showLeaveChatDialog) {
        LeaveChatDialog(
            { showLeaveChatDialog = false },
            {
                // Navigate first, then hide the dialog; the hide only matters if the screen stays
                // composed.
                onBackClick()
                showLeaveChatDialog = false
            },
        )
    }

    if (showNewChatDialog) {
        NewChatDialog(
            { showNewChatDialog = false },
            {
                onNewChatClick()
                showNewChatDialog = false
            },
        )
    }

    if (showInputHintDialog) {
        InputHintDialog({ showInputHintDialog = false }, null, null)
    }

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


@Composable
fun ImageSaveMessageEffect(
    state: ImageSaveState?,
    onShowMessage: (message: String) -> Unit
) {
    // Any state other than Success or Failure maps to null, which shows nothing.
    val message: String? = when (state) {
        ImageSaveState.Success -> stringResource(Res.string.image_generator_save_success)
        ImageSaveState.Failure -> stringResource(Res.string.image_generator_save_failure)
        else ->  null
    }
    val currentOnShowMessage by rememberUpdatedState(onShowMessage)

    // Keyed on the resolved text, so a repeated identical state does not retrigger while it stays
    // set; the state must return to another value (via onSaveMessageDismiss) before the same
    // message can show again.
    LaunchedEffect(message) {
        if (message != null) currentOnShowMessage(message)
    }
}
