/*
 * Lays out the image generator screen as a vertical column. The top part is a content box holding
 * the generated image list, or an empty filler while conversation or images is null, with a
 * snackbar host pinned to its top and a stack of animated error and daily-limit cards pinned to
 * its bottom. Below the box sits either the generation bar or a spacer. The bottom card stack
 * measures itself into local state, and that height becomes the list's bottom padding so items can
 * scroll clear of the cards. bottomBarSize is only read here, to size the bar's bottom padding and
 * the spacer.
 */
package ai.echo.feature.imagegenerator

import ai.echo.core.ui.component.ChatErrorMessage
import ai.echo.core.ui.component.ComponentType
import ai.echo.core.ui.component.ContentPolicyViolationError
import ai.echo.core.ui.component.GenerationBar
import ai.echo.core.ui.component.MessageLengthExceededError
import ai.echo.core.ui.component.UnknownItem
import ai.echo.core.ui.layout.onDpSizeChanged
import ai.echo.feature.ancestryanalyzer.DailyLimitCardContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import clipboard.Clipboard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.chat.model.Conversation
import app.chat.model.RateLimits
import resources.R
import strings.stringResource
import units.MeasuredSize

@Composable
fun ImageGeneratorContent(
    padding: PaddingValues,
    limitReached: Boolean,
    conversation: Conversation?,
    rateLimits: RateLimits?,
    onGenerate: () -> Unit,
    images: List<GeneratedImage>?,
    onRefresh: () -> Unit,
    onImageClick: (GeneratedImage) -> Unit,
    onDownload: (GeneratedImage) -> Unit,
    onCopied: () -> Unit,
    clipboard: Clipboard,
    coroutineScope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    error: ComponentType,
    bottomBarSize: MutableState<MeasuredSize>
) {
    Column(Modifier.fillMaxSize()) {
        // Only start, top and end insets come from padding. The bottom inset is covered by
        // bottomBarSize further down, and imePadding lifts the box while the keyboard is shown.
        Box(
            Modifier
                .imePadding()
                .fillMaxWidth()
                .padding(
                    start = padding.calculateStartPadding(LocalLayoutDirection.current),
                    top = padding.calculateTopPadding(),
                    end = padding.calculateEndPadding(LocalLayoutDirection.current)
                )
        ) {
            val copyFeedback = stringResource(R.string.chat_copy_feedback)
            // Size of the error area at the bottom, used to keep the list content above it
            var errorAreaSize by remember { mutableStateOf(MeasuredSize(0L)) }
            if (conversation != null && images != null) {
                // Remembered so GeneratedImageList gets the same lambda until one of the keys
                // changes. A copy sets the clipboard text, notifies the caller, then shows the
                // copy feedback snackbar.
                val onCopyText: (String) -> Unit = remember(onCopied, clipboard, coroutineScope, copyFeedback) {
                    { text ->
                        clipboard.setText(text)
                        onCopied()
                        // showSnackbar suspends until the snackbar is dismissed, so it is launched
                        // in coroutineScope instead of being awaited inside the click callback.
                        coroutineScope.launch { snackbarHostState.showSnackbar(copyFeedback) }
                    }
                }
                GeneratedImageList(
                    images,
                    onRefresh,
                    onImageClick,
                    onDownload,
                    onCopyText,
                    null,
                    PaddingValues(bottom = errorAreaSize.height)
                )
            } else {
                // Keeps the box at full size when there is no list, so the overlays below still
                // align to its top and bottom edges.
                Box(Modifier.fillMaxSize())
            }
            Column(
                Modifier
                    .align(Alignment.TopCenter)
                    .padding(horizontal = 16.dp, vertical = 12.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                SnackbarHost(snackbarHostState) { Snackbar(it) }
            }
            // Every size change is written to errorAreaSize, so the list's bottom padding follows
            // the cards as they animate in and out.
            Column(
                Modifier
                    .onDpSizeChanged { errorAreaSize = it }
                    .align(Alignment.BottomCenter)
            ) {
                // Each card appears only when error is that exact object, so at most one of these
                // three cards is visible at a time. Any other ComponentType shows none of them.
                AnimatedVisibility(error == MessageLengthExceededError) {
                    ChatErrorMessage(MessageLengthExceededError)
                }
                AnimatedVisibility(error == ContentPolicyViolationError) {
                    ChatErrorMessage(ContentPolicyViolationError)
                }
                AnimatedVisibility(error == UnknownItem) {
                    ChatErrorMessage(UnknownItem)
                }
                // Needs both limitReached and a remaining count of exactly zero. A null rateLimits
                // makes the comparison false and hides the card.
                AnimatedVisibility(limitReached && rateLimits?.remaining == 0) {
                    DailyLimitCardContent(rateLimits)
                }
            }
        }
        // The bar shows only when the limit is not reached and there is either no conversation yet
        // or one that is not read-only. Otherwise a spacer reserves the same bottom height.
        if (!limitReached && (conversation == null || !conversation.isReadOnly)) {
            GenerationBar(
                rateLimits?.remaining,
                onGenerate,
                null,
                PaddingValues(
                    start = padding.calculateStartPadding(LocalLayoutDirection.current),
                    end = padding.calculateEndPadding(LocalLayoutDirection.current),
                    bottom = bottomBarSize.value.height
                )
            )
        } else {
            Spacer(Modifier.height(bottomBarSize.value.height))
        }
    }
}
