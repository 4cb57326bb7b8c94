/*
 * Renders a chat-style analysis screen: a scrolling message list with overlay notices, and a
 * bottom bar for attaching an image from the gallery or camera and starting an analysis. All
 * conversation data and callbacks come from the caller. The composable keeps only local UI state:
 * the measured size of the bottom overlay, whether the attachment menu is open, and a saveable
 * camera Uri. Copying a message writes to the clipboard and shows a snackbar. A picked or captured
 * image Uri goes to onDismiss, and the bottom row switches between an in-progress label, attach
 * plus analyze buttons, or a single attach button.
 */
package ai.echo.feature.ancestryanalyzer

import ai.echo.R
import ai.echo.core.ui.component.AttachmentState
import ai.echo.core.ui.component.ComponentType
import ai.echo.core.ui.component.StopIconButton
import ai.echo.core.ui.component.UnknownItem
import ai.echo.core.ui.layout.onDpSizeChanged
import ai.echo.feature.ancestryanalyzer.component.ActionButton
import ai.echo.feature.ancestryanalyzer.component.IconActionButton
import ai.echo.feature.ancestryanalyzer.component.MessageList
import ai.echo.feature.ancestryanalyzer.component.ToggleActionButton
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import attachment.AttachmentStatus
import androidx.compose.ui.platform.ClipboardManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.chat.model.ChatMessage
import app.chat.model.Conversation
import app.chat.model.MessageStatus
import app.chat.model.RateLimits
import picker.AttachmentSourceMenu
import theme.LocalEchoColorScheme
import theme.LocalEchoTypography
import theme.bodySmall

/**
 * Positional arguments are passed straight through to child components, so callers must keep the
 * parameter order in mind when adding or reordering parameters.
 */
@Composable
fun AncestryAnalyzerScreen(
    ancestryState: Conversation?,
    ancestors: List<ChatMessage>?,
    showProgress: Boolean,
    progressContent: () -> Unit,
    onAncestorClick: () -> Unit,
    coroutineScope: CoroutineScope,
    uiState: ComponentType?,
    result: RateLimits?,
    onDismiss: (Uri) -> Unit,
    onItemClick: (ChatMessage) -> Unit,
    clipboard: ClipboardManager?,
    snackbarHostState: SnackbarHostState,
    onAnalyze: () -> Unit,
    ancestryInfo: AttachmentState?,
    onCopy: () -> Unit,
    onRefresh: () -> Unit,
    showEmptyState: Boolean,
    visibilityScope: WindowInsets
) {
    // Only start, top and end Scaffold padding are applied here; the bottom bar handles its own
    // insets through windowInsetsPadding(visibilityScope).
    Scaffold { padding ->
        Column(modifier = Modifier.fillMaxSize()) {
            // weight(1f) gives the message area all height left over after the bottom bar is
            // measured.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(
                        start = padding.calculateStartPadding(LocalLayoutDirection.current),
                        top = padding.calculateTopPadding(),
                        end = padding.calculateEndPadding(LocalLayoutDirection.current)
                    )
            ) {
                // Resolved during composition because stringResource is composable and cannot be
                // called inside the copy lambda.
                val copyString = stringResource(R.string.chat_copy_feedback)
                // Measured size of the bottom overlay; its height pads the end of the message list.
                var messagePaddingState by remember { mutableStateOf(DpSize.Zero) }
                // Keyed on every captured value so the lambda is rebuilt only when one of them
                // changes, giving MessageList a stable callback otherwise.
                val onCopyMessage: (String) -> Unit = remember(onCopy, clipboard, coroutineScope, copyString) {
                    { text ->
                        onCopy()
                        // With no ClipboardManager the text is not copied, yet onCopy still runs
                        // and the snackbar is still shown.
                        clipboard?.setText(AnnotatedString(text))
                        // showSnackbar suspends until the snackbar is dismissed, so it runs in a
                        // launched coroutine instead of blocking the click handler.
                        coroutineScope.launch { snackbarHostState.showSnackbar(copyString) }
                    }
                }
                // The bottom content padding equals the measured overlay height, so the last
                // messages can scroll clear of the notices; for example, a 48dp-tall notice column
                // gives 48dp of bottom padding.
                MessageList(
                    ancestryState,
                    ancestors,
                    onAncestorClick,
                    onCopyMessage,
                    onItemClick,
                    null,
                    PaddingValues(bottom = messagePaddingState.height)
                )
                // Declared after MessageList inside the Box, so it draws on top of the list at the
                // top edge.
                Column(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    if (showProgress) {
                        // The test tag lets UI tests find the stop button while progress is shown.
                        StopIconButton(progressContent, Modifier.testTag("ancestrySpeakingBar"))
                    }
                    SnackbarHost(hostState = snackbarHostState, snackbar = { data -> Snackbar(data) })
                }
                // onDpSizeChanged writes each new size into messagePaddingState, which recomposes
                // MessageList with new padding. Once both notices have finished hiding, this
                // column's height drops to zero.
                Column(
                    modifier = Modifier
                        .onDpSizeChanged { messagePaddingState = it }
                        .align(Alignment.BottomCenter)
                ) {
                    // Shown only when uiState equals UnknownItem.INSTANCE; null or any other value
                    // hides it.
                    AnimatedVisibility(visible = uiState == UnknownItem.INSTANCE) {
                        UnavailableNotice()
                    }
                    // All three conditions must hold: a null result hides it, and so does any
                    // remaining count other than zero, such as 1. The null check also smart-casts
                    // result for RateLimitNotice.
                    AnimatedVisibility(
                        visible = showEmptyState && result != null && result.dailyMessagesRemaining == 0
                    ) {
                        RateLimitNotice(result)
                    }
                }
            }

            // Border and background share BottomBarShape so the outline matches the fill. Window
            // insets are added inside the 8dp padding.
            Column(
                modifier = Modifier
                    .border(1.dp, LocalEchoColorScheme.current.contentWithAlpha(0.08), BottomBarShape)
                    .background(LocalEchoColorScheme.current.background, BottomBarShape)
                    .padding(8.dp)
                    .windowInsetsPadding(visibilityScope),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Menu visibility uses plain remember and resets on recreation. savedImageUri uses
                // rememberSaveable, so the camera target survives the activity being recreated
                // while the camera app is open.
                val showAttachmentMenu = remember { mutableStateOf(false) }
                val context = LocalContext.current
                val savedImageUri = rememberSaveable { mutableStateOf<Uri?>(null) }

                // TakePicture reports only success or failure, so the Uri is read back from
                // savedImageUri. A cancelled capture, or a null saved Uri, forwards nothing.
                val cameraLauncher = rememberLauncherForActivityResult(
                    ActivityResultContracts.TakePicture(),
                    remember(savedImageUri, onDismiss) {
                        { success: Boolean ->
                            val uri = savedImageUri.value
                            if (success && uri != null) {
                                onDismiss(uri)
                            }
                        }
                    }
                )
                // PickVisualMedia yields null when the user cancels, and that case is ignored.
                val galleryLauncher = rememberLauncherForActivityResult(
                    ActivityResultContracts.PickVisualMedia(),
                    remember(onDismiss) {
                        { uri: Uri? ->
                            if (uri != null) {
                                onDismiss(uri)
                            }
                        }
                    }
                )
                // The menu is closed before the picker launches, and the request is restricted to
                // images.
                val onGalleryClick: () -> Unit = remember(galleryLauncher) {
                    {
                        showAttachmentMenu.value = false
                        galleryLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                    }
                }
                // Rebuilt whenever the saved-Uri holder, context or camera launcher changes, so it
                // never holds a stale launcher.
                val captureAction = remember(savedImageUri, context, cameraLauncher) {
                    CaptureImageAction(showAttachmentMenu, context, cameraLauncher, savedImageUri)
                }

                // The attachment status view is capped at a maxHeight of 216.
                if (ancestryInfo != null) {
                    AttachmentStatus(ancestryInfo, onRefresh, maxHeight = 216)
                }

                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start) {
                    // The branches are checked in order, so an in-progress last message hides all
                    // buttons even when an attachment is present.
                    when {
                        // A null or empty ancestors list makes lastOrNull null, so this branch is
                        // skipped.
                        ancestors?.lastOrNull()?.status == MessageStatus.IN_PROGRESS -> {
                            Text(
                                text = stringResource(R.string.ancestry_analyzer_analyzing_info),
                                modifier = Modifier.padding(16.dp),
                                color = LocalEchoColorScheme.current.contentWithAlpha(0.28),
                                style = LocalEchoTypography.current.bodySmall
                            )
                        }

                        // An attachment without a failure shows the attach button beside the
                        // analyze toggle, and the toggle receives whether the attachment has a
                        // url.
                        ancestryInfo != null && ancestryInfo.failure == null -> {
                            Box(modifier = Modifier.weight(1f)) {
                                IconActionButton({ showAttachmentMenu.value = true }, Modifier.fillMaxWidth())
                                // The menu is half the row width here because the button shares
                                // the row with the toggle.
                                AttachmentSourceMenu(
                                    showAttachmentMenu.value,
                                    { showAttachmentMenu.value = false },
                                    onGalleryClick,
                                    captureAction,
                                    Modifier
                                        .fillMaxWidth(0.5f)
                                        .padding(start = 8.dp, end = 2.dp)
                                )
                            }
                            // This 4dp spacer separates the two equally weighted buttons.
                            Spacer(Modifier.width(4.dp))
                            ToggleActionButton(onAnalyze, Modifier.weight(1f), ancestryInfo.url != null)
                        }

                        else -> {
                            // Reached when there is no attachment or the attachment has a failure:
                            // only the attach button shows, and its menu spans the full width.
                            Box(modifier = Modifier.weight(1f)) {
                                ActionButton({ showAttachmentMenu.value = true }, Modifier.fillMaxWidth())
                                AttachmentSourceMenu(
                                    showAttachmentMenu.value,
                                    { showAttachmentMenu.value = false },
                                    onGalleryClick,
                                    captureAction,
                                    Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 8.dp)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
