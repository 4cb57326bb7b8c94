package ai.echo.feature.imagegenerator

import ai.echo.R
import ai.echo.app.navigation.NavActionHandler
import ai.echo.app.navigation.NavActions
import ai.echo.core.ui.component.ChatError
import ai.echo.core.ui.component.ContentPolicyViolationError
import ai.echo.core.ui.component.MessageInput
import ai.echo.core.ui.component.RatingDialog
import ai.echo.core.ui.component.MessageInputLayout
import ai.echo.core.ui.component.MessageLengthExceededError
import ai.echo.core.ui.component.NetworkItem
import ai.echo.core.ui.component.SpeechRecognitionState
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.chat.model.Attachment
import app.chat.model.ChatMessage
import app.chat.model.FileAttachment
import app.chat.model.MessageStatus
import app.chat.model.Role
import app.theme.EchoFonts
import appconfig.LocalEchoAppConfig
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import image.RemoteImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import theme.LocalEchoColors

// The image generator destination (BackNavContent screen 1), written from its callers: the route
// body ImageGeneratorScreenContent (the view model's states and bound references, the limit check,
// the save click handler) and the pieces beside it. A prompt is sent from the input; each answer
// shows the loading state with its stop button, the cancelled note, or the generated image with
// its revised prompt, its copy and save buttons; the image opens the attachment viewer.

/** Tag of the prompt input (MessageInputLayout); its last clickable node is the send button. */
const val IMAGE_GENERATOR_INPUT_TAG = "Image generator input"

@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun ImageGeneratorRoute(
    navigateBack: () -> Unit,
    navigateToAttachment: NavActions,
    navigateToPaywall: NavActionHandler,
    modifier: Modifier = Modifier,
    viewModel: ImageGeneratorViewModel = hiltViewModel(),
) {
    val messages by viewModel.imageList.collectAsStateWithLifecycle()
    val messageInput by viewModel.messageInputState.collectAsStateWithLifecycle()
    val isUserPro = viewModel.paymentState.collectAsStateWithLifecycle()
    val rateLimits = viewModel.rateLimits.collectAsStateWithLifecycle()
    val chatError by viewModel.errorState.collectAsStateWithLifecycle()
    val ratingVisible by viewModel.ratingStateFlow.collectAsStateWithLifecycle()
    val speechState by viewModel.speechStateFlow.collectAsStateWithLifecycle()
    val saveState by viewModel.saveStateFlow.collectAsStateWithLifecycle()
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current

    // Pro users send whatever the quota says; the limit check reads their flag as a Boolean.
    val isUnlimited = rememberUpdatedState(isUserPro.value == true)
    // Set when the limit paywall opened instead of a send: the held-back prompt goes once the user
    // is pro (ProUserPendingMessageEffect).
    val limitShown = rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(isUserPro.value) {
        if (isUserPro.value == true && limitShown.value) {
            viewModel.sendMessage()
            limitShown.value = false
        }
    }
    val onSend = remember(navigateToPaywall, viewModel) {
        MessageLimitCheckAction(navigateToPaywall, viewModel, isUnlimited, rateLimits, limitShown)
    }

    // The save of an image: on Android 9 and older the storage permission is asked for first; the
    // image waits in selectedImage until it is granted.
    val selectedImage = remember { mutableStateOf<Attachment?>(null) }
    val awaitingPermission = remember { mutableStateOf(false) }
    val permissionDialogVisible = remember { mutableStateOf(false) }
    val storagePermission = rememberPermissionState(Manifest.permission.WRITE_EXTERNAL_STORAGE) { granted ->
        PendingResultDismissHandler(selectedImage, viewModel).invoke(granted)
    }
    val onSaveClick = remember(storagePermission, viewModel, lifecycleOwner) {
        ImageGeneratorClickHandler(storagePermission, scope, viewModel, selectedImage, lifecycleOwner, awaitingPermission)
    }
    // Back from the permission prompt with the image still waiting: the permission was refused,
    // and the dialog leads to the app's settings.
    LaunchedEffect(awaitingPermission.value) {
        if (awaitingPermission.value) {
            delay(400)
            if (selectedImage.value != null) {
                selectedImage.value = null
                permissionDialogVisible.value = true
            }
            awaitingPermission.value = false
        }
    }

    // Speech input needs the microphone permission; a start asked for before it was granted runs
    // once it is.
    val pendingListen = remember { mutableStateOf<(() -> Unit)?>(null) }
    val audioPermission = rememberPermissionState(Manifest.permission.RECORD_AUDIO) { granted ->
        if (granted) pendingListen.value?.invoke()
        pendingListen.value = null
    }
    val listenWithPermission: (() -> Unit) -> Unit = { start ->
        if (audioPermission.status.isGranted) {
            start()
        } else {
            pendingListen.value = start
            audioPermission.launchPermissionRequest()
        }
    }

    // The result of a save: its snackbar, then the state is cleared.
    val saveMessage = when (saveState) {
        ImageSaveState.SUCCESS -> stringResource(R.string.image_generator_save_success)
        ImageSaveState.FAILURE -> stringResource(R.string.image_generator_save_failure)
        else -> null
    }
    val onShowSaveMessage = rememberUpdatedState<(String) -> Unit> { message ->
        scope.launch { showSaveMessageSnackbar(snackbarHostState, message, viewModel::onSaveMessageDismiss) }
    }
    LaunchedEffect(saveMessage) { showImageSaveMessage(saveMessage, onShowSaveMessage) }

    val clipboard = LocalClipboardManager.current
    val copyFeedback = stringResource(R.string.chat_copy_feedback)
    val onCopy: (String) -> Unit = { text ->
        clipboard.setText(AnnotatedString(text))
        scope.launch { showCopyFeedbackSnackbar(snackbarHostState, copyFeedback) }
    }

    val generating = messages?.lastOrNull()?.status == MessageStatus.IN_PROGRESS
    Column(modifier.fillMaxSize().background(LocalEchoColors.current.background)) {
        Row(Modifier.statusBarsPadding().fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = navigateBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.image_generator_back_button))
            }
            Text(stringResource(R.string.image_generator_title), style = EchoFonts.current.subtitleSemiBold16)
        }
        Box(Modifier.weight(1f).fillMaxWidth()) {
            GeneratedMessageList(
                messages.orEmpty(),
                onStopClick = viewModel::onStopMessage,
                onImageClick = { attachment -> navigateToAttachment(attachment.id) },
                onSaveClick = onSaveClick,
                onCopyClick = onCopy,
            )
            SnackbarHost(snackbarHostState, Modifier.align(Alignment.TopCenter)) { Snackbar(it) }
        }
        ErrorCards(chatError, isUserPro.value != true && rateLimits.value?.dailyMessagesRemaining == 0)
        MessageInputLayout(
            state = messageInput,
            speechRecognitionState = speechState,
            placeholderText = stringResource(R.string.image_generator_input_placeholder),
            onTextChange = viewModel::onMessageInputChange,
            isSendEnabled = !generating && !messageInput?.value.isNullOrBlank(),
            onSendClick = { if (!generating) onSend.invoke() },
            showDragHandle = false,
            showAttachmentButton = false,
            hasAttachment = false,
            onDragHandleClick = {},
            onMicrophoneStartClick = { listenWithPermission(viewModel::onStartListeningWithClick) },
            onMicrophoneStopClick = viewModel::onStopListeningOrSpeaking,
            onMicrophoneLongPress = { listenWithPermission(viewModel::onStartListeningWithLongPress) },
            onMicrophoneLongPressRelease = viewModel::onStopListeningOrSpeaking,
            modifier = Modifier.testTag(IMAGE_GENERATOR_INPUT_TAG),
            paddingValues = WindowInsets.navigationBars.asPaddingValues(),
        )
    }

    if (ratingVisible == true) {
        val uriHandler = LocalUriHandler.current
        val appConfig = LocalEchoAppConfig.current
        val ratingFeedback = stringResource(R.string.rating_feedback)
        val onRating = remember(viewModel, uriHandler, appConfig, ratingFeedback) {
            ImageGeneratorClickHandler(viewModel::onRatingDismiss, scope, uriHandler, appConfig, snackbarHostState, ratingFeedback)
        }
        RatingDialog({ rating -> onRating(rating) })
    }
    if (permissionDialogVisible.value) {
        SaveImagePermissionDialog(permissionDialogVisible)
    }
}

/** The conversation's prompts and answers, newest at the bottom. */
@Composable
private fun GeneratedMessageList(
    messages: List<ChatMessage>,
    onStopClick: () -> Unit,
    onImageClick: (Attachment) -> Unit,
    onSaveClick: (Any?) -> Unit,
    onCopyClick: (String) -> Unit,
) {
    val listState = rememberLazyListState()
    val newestFirst = messages.asReversed()
    // A new prompt or answer brings the list back to the newest item.
    LaunchedEffect(messages.size) { scrollIfMessages(newestFirst, listState) }
    LazyColumn(
        Modifier.fillMaxSize(),
        state = listState,
        reverseLayout = true,
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        items(newestFirst, key = { it.id }) { message ->
            if (message.role == Role.user) {
                PromptItem(message.content, onCopyClick)
            } else {
                AnswerItem(message, onStopClick, onImageClick, onSaveClick, onCopyClick)
            }
        }
    }
}

@Composable
private fun PromptItem(prompt: String, onCopyClick: (String) -> Unit) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = { onCopyClick(prompt) }) {
            Icon(Icons.Filled.ContentCopy, stringResource(R.string.copy))
        }
        Text(
            prompt,
            Modifier.background(LocalEchoColors.current.surface, RoundedCornerShape(16.dp)).padding(12.dp),
            style = EchoFonts.current.bodyRegular16,
        )
    }
}

@Composable
private fun AnswerItem(
    message: ChatMessage,
    onStopClick: () -> Unit,
    onImageClick: (Attachment) -> Unit,
    onSaveClick: (Any?) -> Unit,
    onCopyClick: (String) -> Unit,
) {
    val images = message.attachments.filterIsInstance<Attachment>()
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        when {
            message.status == MessageStatus.IN_PROGRESS -> Column(
                Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                CircularProgressIndicator(Modifier.padding(8.dp).size(16.dp), strokeWidth = 1.dp)
                Text(stringResource(R.string.image_generator_loading), style = EchoFonts.current.bodyRegular14)
                IconButton(onClick = onStopClick) {
                    Icon(Icons.Filled.Stop, stringResource(R.string.chat_stop_button))
                }
            }
            message.status == MessageStatus.CANCELLED -> Text(
                stringResource(R.string.image_generator_cancelled),
                Modifier.fillMaxWidth().padding(12.dp),
                style = EchoFonts.current.bodyLight16,
            )
            images.isEmpty() -> Text(message.content, style = EchoFonts.current.bodyRegular16)
        }
        for (image in images) {
            GeneratedImage(image, onImageClick, ActionAdapter(onSaveClick, image, 0), onCopyClick)
        }
    }
}

/** One generated image with its revised prompt; the image opens the attachment viewer. */
@Composable
private fun GeneratedImage(
    image: Attachment,
    onImageClick: (Attachment) -> Unit,
    onSaveClick: () -> Any?,
    onCopyClick: (String) -> Unit,
) {
    val prompt = image.revisedPrompt.orEmpty()
    RemoteImage(
        model = (image as? FileAttachment)?.payload ?: image.payload,
        modifier = Modifier.fillMaxWidth().aspectRatio(1f).clickable { onImageClick(image) },
        contentDescription = prompt,
    )
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(prompt, Modifier.weight(1f), style = EchoFonts.current.bodyLight14)
        IconButton(onClick = { onCopyClick(prompt) }) {
            Icon(Icons.Filled.ContentCopy, stringResource(R.string.attachment_copy_button))
        }
        IconButton(onClick = { onSaveClick() }) {
            Icon(Icons.Filled.Download, stringResource(R.string.attachment_save_button))
        }
    }
}

/** The chat error of the last send, and the daily limit card of a user without pro. */
@Composable
private fun ErrorCards(error: ChatError?, dailyLimitReached: Boolean) {
    val card = when (error) {
        null -> null
        NetworkItem.INSTANCE -> R.string.network_error_dialog_title to R.string.network_error_dialog_text
        MessageLengthExceededError.INSTANCE -> R.string.chat_message_length_error_card_title to R.string.chat_message_length_error_card_text
        ContentPolicyViolationError.INSTANCE -> R.string.chat_policy_violation_error_card_title to R.string.chat_policy_violation_error_card_text
        else -> R.string.chat_unknown_error_card_title to R.string.chat_unknown_error_card_text
    }
    for ((title, text) in listOfNotNull(card, (R.string.chat_daily_limit_error_card_title to R.string.chat_daily_limit_error_card_text).takeIf { dailyLimitReached })) {
        Column(
            Modifier.fillMaxWidth().padding(16.dp, 4.dp)
                .background(LocalEchoColors.current.surface, RoundedCornerShape(12.dp)).padding(12.dp),
        ) {
            Text(stringResource(title), style = EchoFonts.current.subtitleSemiBold16)
            Text(stringResource(text), style = EchoFonts.current.bodyRegular14)
        }
    }
}

/** The storage permission was refused: the app's settings can grant it. */
@Composable
private fun SaveImagePermissionDialog(visible: MutableState<Boolean>) {
    val context = LocalContext.current
    AlertDialog(
        onDismissRequest = { visible.value = false },
        confirmButton = {
            TextButton(onClick = {
                visible.value = false
                context.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                )
            }) { Text(stringResource(R.string.save_image_permission_dialog_confirm_button)) }
        },
        dismissButton = {
            TextButton(onClick = { visible.value = false }) { Text(stringResource(R.string.save_image_permission_dialog_dismiss_button)) }
        },
        title = { Text(stringResource(R.string.save_image_permission_dialog_title)) },
        text = { Text(stringResource(R.string.save_image_permission_dialog_text, LocalEchoAppConfig.current.appName)) },
    )
}
