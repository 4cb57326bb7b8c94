/*
 * Builds the chat screen from shared components. ChatScaffold frames it, ChatOverlayLayout
 * bottom-aligns the input bar, ChatMessageList renders the conversation with its footer and
 * notifications, and ChatInputBar gates sending and the microphone. Four AlertDialogs cover errors
 * and confirmations. The list shows the messages through a reversed view, while the input bar
 * reads the first entry's status to tell whether an answer is streaming. The measured input height
 * comes back as MeasuredHeight and pads the bottom of both the list and its notification column.
 * Microphone actions wait for the record-audio permission, and a refusal can lead to
 * InputHintDialog.
 */
package ai.echo.feature.chat

import ai.echo.R
import ai.echo.app.navigation.NavigationAction
import ai.echo.core.ui.component.AttachmentState
import ai.echo.core.ui.component.ChatComposables
import ai.echo.core.ui.component.ChatError
import ai.echo.core.ui.component.ContentPolicyViolationError
import ai.echo.core.ui.component.MessageInputLayout
import ai.echo.core.ui.component.MessageInputState
import ai.echo.core.ui.component.MessageLengthExceededError
import ai.echo.core.ui.component.SpeechRecognitionState
import ai.echo.core.ui.component.StopIconButton
import ai.echo.core.ui.component.UnknownItem
import ai.echo.feature.chat.component.BlurryAssistantMessage
import ai.echo.feature.chat.component.CopyableMessage
import ai.echo.feature.chat.component.MessageItemContent
import ai.echo.feature.chat.component.MessageListLayout
import ai.echo.feature.chat.component.TryDialog
import ai.echo.feature.chat.component.TryPromptDialog
import ai.echo.feature.chat.component.UpgradeDialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.StarOutline
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.chat.model.Attachment
import app.chat.model.ChatMessage
import app.chat.model.Conversation
import app.chat.model.MessageStatus
import app.chat.model.RateLimits
import app.theme.EchoColorSchemeDefaults.LocalDefaultColorScheme as LocalColors
import app.theme.EchoFonts.LocalEchoFontFamily as LocalTypography
import chatstate.ChatLockState
import chatstate.MessageListState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import kotlinx.coroutines.launch
import locals.LocalAnalytics
import measure.MeasuredHeight
import result.Loading
import result.Success

// The chat screen's pieces that ChatKt.kt calls and no file holds, written from its calls: the
// scaffold and the overlay the input stands in, the message list with what follows the messages
// (suggestions, the blurred message, the error and limit cards), the notifications over the list,
// the input bar and the screen's dialogs, on the components of this folder and the app's theme.

/** The screen's frame: the top bar over the content, which gets the bar's padding. */
@Composable
internal fun ChatScaffold(
    modifier: Modifier,
    topBar: @Composable () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) {
    // Zero content window insets means the scaffold pads the content only for the top bar. The
    // bottom edge is handled through the measured input height instead.
    Scaffold(modifier = modifier, topBar = topBar, contentWindowInsets = WindowInsets(0, 0, 0, 0), content = content)
}

/** The overlay the input bar stands in, at the bottom of the screen. */
internal class ChatOverlayState {
    suspend fun collapse() {}

    suspend fun reset() {}
}

/**
 * The state is created on first composition and kept across recompositions, but not across
 * configuration change.
 */
@Composable
internal fun rememberChatOverlayState() = remember { ChatOverlayState() }

@Composable
internal fun ChatOverlayLayout(
    state: ChatOverlayState,
    isImeVisible: Boolean,
    inputHeight: MeasuredHeight,
    topBarHeight: MeasuredHeight,
    content: @Composable BoxScope.() -> Unit,
) {
    // BottomCenter places children that set no alignment of their own at the bottom of the
    // full-size box, where the input bar belongs.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter, content = content)
}

/** Reports the height the modifier's element measures to. */
@Composable
internal fun Modifier.onHeightChanged(onHeightChanged: (MeasuredHeight) -> Unit): Modifier {
    // Density is read during composition because onSizeChanged's callback runs outside it. The
    // pixel height is converted to dp with it; for example, 300 px at density 2.0 reports 150 dp.
    val density = LocalDensity.current
    return onSizeChanged { size -> onHeightChanged(MeasuredHeight(with(density) { size.height.toDp() })) }
}

/** The clipboard's copy of a text. */
internal fun ClipboardManager.copy(text: String) = setText(AnnotatedString(text))

/** Keeps the screen on while listening or speaking. */
class ScreenWakeLock(private val view: android.view.View) {
    fun setEnabled(enabled: Boolean) {
        // keepScreenOn holds the display on while this view is attached and the flag is true.
        // Setting false hands control back to the system timeout.
        view.keepScreenOn = enabled
    }
}

@Composable
fun rememberScreenWakeLock(): ScreenWakeLock {
    val view = LocalView.current
    // Keyed on the view, so a different host view gets a new lock instead of reusing one tied to
    // the old view.
    return remember(view) { ScreenWakeLock(view) }
}

/** The messages (oldest first) and what follows them, with the notifications over the list. */
@Composable
internal fun ChatMessageList(
    isEnabled: Boolean,
    chat: Conversation?,
    rateLimits: RateLimits?,
    onLimitlessClick: () -> Unit,
    messages: List<*>,
    isResponding: Boolean,
    suggestions: Any?,
    showInitialSuggestions: Boolean,
    lockState: ChatLockState,
    onStopClick: () -> Unit,
    onCopyClick: (String) -> Unit,
    onListenClick: (ChatMessage) -> Unit,
    onRewriteMessageClick: () -> Unit,
    onSuggestionClick: (String) -> Unit,
    onSaveAttachmentClick: (Attachment) -> Unit,
    onShareAttachmentClick: (Attachment) -> Unit,
    onUnlockChatClick: () -> Unit,
    showImageGenerationAnnouncement: Boolean,
    onDismissAllNotifications: () -> Unit,
    onImageGenerationAnnouncementTryClick: () -> Unit,
    showImageGenerationFeedback: Boolean,
    onImageGenerationFeedbackTryClick: NavigationAction,
    showUnauthorizedImageGenerationFailure: Boolean,
    onUnauthorizedImageGenerationFailureTryClick: () -> Unit,
    snackbarHostState: SnackbarHostState,
    isSpeaking: Boolean,
    onSpeakingStopClick: () -> Unit,
    errorState: ChatError?,
    onLengthExceededCardClick: NavigationAction,
    contentPadding: PaddingValues,
    bottomInset: MeasuredHeight,
) {
    // asReversed returns a live reversed view, not a copy. The cast is unchecked, so an element
    // that is not a ChatMessage fails only when it is read as one.
    @Suppress("UNCHECKED_CAST")
    val list = (messages as List<ChatMessage>).asReversed()
    // One graphics layer, kept across recompositions and handed to the blurred assistant message.
    val graphicsLayer = rememberGraphicsLayer()
    // The label list and the text list pair by index, so both must keep the same length and order.
    // The footer shows the _text strings but sends the label at the same index.
    val initialSuggestions = listOf(
        stringResource(R.string.chat_initial_suggestion_1),
        stringResource(R.string.chat_initial_suggestion_2),
        stringResource(R.string.chat_initial_suggestion_3),
    )
    val initialSuggestionTexts = listOf(
        stringResource(R.string.chat_initial_suggestion_1_text),
        stringResource(R.string.chat_initial_suggestion_2_text),
        stringResource(R.string.chat_initial_suggestion_3_text),
    )
    val initialTitle = stringResource(R.string.chat_initial_suggestions_title)
    // Only Loading picks the loading title. Every other value, including null, picks the normal
    // title, though the section below appears only for Loading or Success.
    val suggestionsTitle = stringResource(
        if (suggestions is Loading) R.string.chat_suggestions_loading_title else R.string.chat_suggestions_title,
    )
    // rememberSaveable keeps each section's expanded flag across configuration change, and both
    // sections start expanded.
    var initialExpanded by rememberSaveable { mutableStateOf(true) }
    var suggestionsExpanded by rememberSaveable { mutableStateOf(true) }
    Box(Modifier.fillMaxSize()) {
        // A MessageListState is created only on first composition, so the scroll state lasts
        // across recompositions. Save and share forward a message's first image and do nothing for
        // a message without one. The bottom padding equals the input height, so the last item
        // clears the bar.
        MessageListLayout(
            message = chat,
            list = list,
            enabled = isEnabled,
            isStreaming = isResponding,
            listState = remember { MessageListState() },
            generation = null,
            onStopClick = onStopClick,
            onCopyClick = onCopyClick,
            onListenClick = onListenClick,
            onRewriteClick = onRewriteMessageClick,
            onSuggestionClick = onSuggestionClick,
            onSaveAttachmentClick = { message -> message.image()?.let(onSaveAttachmentClick) },
            onShareAttachmentClick = { message -> message.image()?.let(onShareAttachmentClick) },
            onUnlockChatClick = onUnlockChatClick,
            modifier = Modifier.padding(bottom = bottomInset.value),
            padding = PaddingValues(top = contentPadding.calculateTopPadding()),
            footer = {
                if (showInitialSuggestions) {
                    item {
                        // The first lambda ignores its arguments, and expansion writes back into
                        // initialExpanded. A tap at index 0 shows chat_initial_suggestion_1_text
                        // but sends chat_initial_suggestion_1.
                        MessageItemContent(
                            { _, _ -> }, initialTitle, initialExpanded, false, { initialExpanded = it },
                            initialSuggestionTexts, { index -> onSuggestionClick(initialSuggestions[index]) },
                        )
                    }
                }
                if (suggestions is Loading || suggestions is Success) {
                    // Loading yields an empty list with the loading flag set; only Success carries
                    // suggestion texts.
                    val texts = (suggestions as? Success)?.suggestions.orEmpty()
                    item {
                        // Taps are resolved against the same texts list that is displayed, so each
                        // tap sends exactly the suggestion shown.
                        MessageItemContent(
                            { _, _ -> }, suggestionsTitle, suggestionsExpanded, suggestions is Loading,
                            { suggestionsExpanded = it }, texts, { index -> onSuggestionClick(texts[index]) },
                        )
                    }
                }
                if (lockState != null && chat != null) {
                    // While the chat is locked, the pending input is shown as a completed user
                    // bubble, and copying it copies that input text.
                    item { CopyableMessage(blurredMessage(chat, lockState.input.text), { onCopyClick(lockState.input.text) }, null) }
                    // The assistant's reply is drawn blurred through graphicsLayer, and tapping it
                    // calls onUnlockChatClick.
                    item { BlurryAssistantMessage(chat, onUnlockChatClick, graphicsLayer = graphicsLayer) }
                }
                when (errorState) {
                    // Only these three error singletons add a card. Any other ChatError, or null,
                    // adds nothing to the footer.
                    UnknownItem.INSTANCE -> item { ChatCard(R.string.chat_unknown_error_card_title, R.string.chat_unknown_error_card_text) }
                    MessageLengthExceededError.INSTANCE -> item { ChatCard(R.string.chat_message_length_error_card_title, R.string.chat_message_length_error_card_text) }
                    ContentPolicyViolationError.INSTANCE -> item { ChatCard(R.string.chat_policy_violation_error_card_title, R.string.chat_policy_violation_error_card_text) }
                    else -> {}
                }
                if (chat?.lengthExceeded == true) {
                    // The length card depends only on the conversation's lengthExceeded flag, not
                    // on errorState. Its button runs the navigation action.
                    item {
                        ChatCard(R.string.chat_conversation_length_exceeded_card_title, R.string.chat_conversation_length_exceeded_card_text) {
                            Button(onClick = onLengthExceededCardClick) { ChatComposables.LengthExceededButton() }
                        }
                    }
                }
                val remaining = rateLimits?.dailyMessagesRemaining
                if (!isEnabled && remaining != null) {
                    // Footer cards here need input disabled and a known remaining count. At 0, the
                    // daily-limit card comes before the bar; at 3, only the bar shows.
                    if (remaining == 0) item { ChatCard(R.string.chat_daily_limit_error_card_title, R.string.chat_daily_limit_error_card_text) }
                    item { RemainingMessagesBar(remaining, onLimitlessClick) }
                }
            },
        )
        // Notifications stack above the input. This column shares the list's bottom inset, so
        // neither sits under the bar.
        Column(
            Modifier.align(Alignment.BottomCenter).padding(bottom = bottomInset.value).fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The stop button shows only while speech is playing and calls onSpeakingStopClick.
            if (isSpeaking) StopIconButton(onSpeakingStopClick, Modifier.padding(8.dp))
            // Each notification gets its own show flag, and all three dismiss through the single
            // onDismissAllNotifications.
            TryDialog(showImageGenerationAnnouncement, onDismissAllNotifications, onImageGenerationAnnouncementTryClick, Modifier)
            TryPromptDialog(showImageGenerationFeedback, onDismissAllNotifications, onImageGenerationFeedbackTryClick, Modifier)
            UpgradeDialog(showUnauthorizedImageGenerationFailure, onDismissAllNotifications, onUnauthorizedImageGenerationFailureTryClick, Modifier)
            // Snackbars appear in this column, so they also sit above the input bar.
            SnackbarHost(snackbarHostState)
        }
    }
}

/** The first image a message carries. */
private fun ChatMessage.image(): Attachment? = attachments.filterIsInstance<Attachment>().firstOrNull()

/** The blurred message's text as the user's bubble shows it. */
private fun blurredMessage(chat: Conversation, text: String) = ChatMessage(
    "blurred", chat.id, app.chat.model.Role.user, text, MessageStatus.COMPLETED, chat.createdAt, null, emptyList(),
)

/** A card of the list: a title, its text and, for some, an action. */
@Composable
private fun ChatCard(title: Int, text: Int, action: (@Composable () -> Unit)? = null) {
    // The outer padding spaces the card 16 dp from the sides and 4 dp from its neighbours. The
    // background is drawn before the inner 12 dp padding, so the text sits inside the rounded
    // surface.
    Column(
        Modifier.fillMaxWidth().padding(16.dp, 4.dp)
            .background(LocalColors.current.surface, RoundedCornerShape(12.dp)).padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(stringResource(title), style = LocalTypography.current.subtitleSemiBold16)
        Text(stringResource(text), style = LocalTypography.current.bodyRegular14)
        // Only cards given an action draw one, below the text.
        action?.invoke()
    }
}

/** The messages left today for a user without pro, with the button to the message-limit paywall. */
@Composable
private fun RemainingMessagesBar(remaining: Int, onLimitlessClick: () -> Unit) {
    // SpaceBetween puts the count at the start and the pro button at the end of the row.
    Row(
        Modifier.fillMaxWidth().padding(16.dp, 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // remaining is both the plural selector and the format argument, so 1 and 5 pick their own
        // plural forms and print their own counts.
        Text(pluralStringResource(R.plurals.chat_limit_message, remaining, remaining), style = LocalTypography.current.bodyRegular14)
        TextButton(onClick = onLimitlessClick) { Text(stringResource(R.string.chat_limit_pro_button)) }
    }
}

/** The input bar: the message input with its attachment and microphone, in the overlay (test tag "chatInput"). */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun ChatInputBar(
    rateLimits: RateLimits?,
    chat: Conversation?,
    isEnabled: Boolean,
    messages: List<*>,
    messageInputState: MessageInputState?,
    attachmentState: AttachmentState?,
    windowInsets: WindowInsets,
    speechRecognitionState: SpeechRecognitionState,
    onMessageInputChange: (String) -> Unit,
    onSendClick: () -> Unit,
    isImeVisible: Boolean,
    onMicrophoneStartClick: () -> Unit,
    onMicrophoneStopClick: () -> Unit,
    onMicrophoneLongPress: () -> Unit,
    onMicrophoneLongPressRelease: () -> Unit,
    onAttachmentClick: () -> Unit,
    onImageSelect: (Uri) -> Unit,
    onAttachmentCloseClick: () -> Unit,
    onInputHintClick: () -> Unit,
) {
    // Only the first entry's status counts; an empty list gives false. For example, text "hi" with
    // no attachment can send, but an attachment whose url is still null blocks sending.
    val inProgress = (messages.firstOrNull() as ChatMessage?)?.status == MessageStatus.IN_PROGRESS
    // Sending needs text and no answer streaming; an attached image must have finished uploading.
    val canSend = !messageInputState?.text.isNullOrBlank() && !inProgress &&
        (attachmentState == null || attachmentState.url != null)
    val scope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    val analytics = LocalAnalytics.current
    // A state holder rather than a plain Boolean, so the permission coroutine can set it and the
    // effect below reacts to the change.
    val hintVisible = remember { mutableStateOf(false) }
    // Holds the microphone action that triggered the permission request, so it can run once
    // permission is granted.
    var pendingAction by remember { mutableStateOf<(() -> Unit)?>(null) }
    // The pending action runs only on a grant. It is cleared either way, so a later grant cannot
    // replay an old action.
    val permission = rememberPermissionState(android.Manifest.permission.RECORD_AUDIO) { granted ->
        if (granted) pendingAction?.invoke()
        pendingAction = null
    }
    // Listening needs the record-audio permission: asked for first, and when no system dialog
    // shows (refused for good), the hint dialog leads to the app's settings.
    val withPermission = { action: () -> Unit ->
        if (permission.status.isGranted) {
            // Already granted: the action runs at once, with no dialog.
            action()
        } else {
            // The action is stored before the request launches, so the result callback can find
            // it.
            pendingAction = action
            permission.launchPermissionRequest()
            // Runs alongside the system request, handing requestRecordAudioPermission the
            // lifecycle owner, analytics and the hint flag.
            scope.launch { requestRecordAudioPermission(lifecycleOwner, analytics, hintVisible) }
        }
    }
    // Keyed on the flag: when it turns true, the effect resets it before calling onInputHintClick.
    // The hint opens once, and a later refusal can raise it again.
    LaunchedEffect(hintVisible.value) {
        if (hintVisible.value) {
            hintVisible.value = false
            onInputHintClick()
        }
    }
    // Arguments are positional, so their order must match MessageInputLayout's parameters.
    // Microphone start and long press go through withPermission, while stop and release are passed
    // straight through.
    MessageInputLayout(
        messageInputState,
        speechRecognitionState,
        stringResource(R.string.chat_input_placeholder),
        onMessageInputChange,
        canSend,
        onSendClick,
        false,
        true,
        attachmentState != null,
        {},
        { withPermission(onMicrophoneStartClick) },
        onMicrophoneStopClick,
        { withPermission(onMicrophoneLongPress) },
        onMicrophoneLongPressRelease,
        Modifier.fillMaxWidth().testTag("chatInput"),
        true,
        windowInsets.asPaddingValues(),
        6,
        attachmentState,
        onAttachmentCloseClick,
        onImageSelect,
        onAttachmentCloseClick,
        onAttachmentClick,
        onAttachmentClick,
    )
}

/** The network error: dismiss, or retry the message. */
@Composable
internal fun ErrorDialog(onDismiss: () -> Unit, onRetry: () -> Unit) {
    // Retry calls only onRetry; the dialog stays on screen until the caller stops composing it.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onRetry) { Text(stringResource(R.string.network_error_dialog_retry_button)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.network_error_dialog_dismiss_button)) } },
        title = ChatComposables.NetworkErrorDialogTitle,
        text = ChatComposables.NetworkErrorDialogText,
    )
}

/** Leaving with unsent text asks first. */
@Composable
internal fun LeaveChatDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    // A back press or a tap outside calls onDismiss, the same as the dismiss button.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.chat_exit_confirmation_dialog_confirm_button)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.chat_exit_confirmation_dialog_dismiss_button)) } },
        title = ChatComposables.ExitDialogTitle,
        text = ChatComposables.ExitDialogText,
    )
}

/** Starting a new chat from one with messages asks first. */
@Composable
internal fun NewChatDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    // Confirm calls only onConfirm; the dialog closes when the caller stops showing it.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.new_chat_dialog_confirm_button)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.new_chat_dialog_dismiss_button)) } },
        title = ChatComposables.NewChatDialogTitle,
        text = ChatComposables.NewChatDialogText,
    )
}

/** The record-audio permission was refused for good: the app's settings can grant it. */
@Composable
internal fun InputHintDialog(onDismiss: () -> Unit, modifier: Modifier?, appName: String?) {
    val context = LocalContext.current
    // Confirm dismisses first, then opens this app's details page in system settings;
    // FLAG_ACTIVITY_NEW_TASK lets the start work from any context. A null appName falls back to
    // the package manager's label for the app.
    AlertDialog(
        onDismissRequest = onDismiss,
        modifier = modifier ?: Modifier,
        confirmButton = {
            TextButton(onClick = {
                onDismiss()
                context.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                )
            }) { Text(stringResource(R.string.chat_record_audio_permission_dialog_confirm_button)) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.chat_record_audio_permission_dialog_dismiss_button)) } },
        title = { Text(stringResource(R.string.chat_record_audio_permission_dialog_title)) },
        text = { Text(stringResource(R.string.chat_record_audio_permission_dialog_text, appName ?: context.applicationInfo.loadLabel(context.packageManager))) },
    )
}

