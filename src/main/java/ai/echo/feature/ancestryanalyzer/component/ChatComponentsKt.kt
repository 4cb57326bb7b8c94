/*
 * Compose building blocks for a chat screen: a top bar, a message bubble wrapper, an avatar, three
 * action buttons and the scrolling message list with its bottom overlay. MessageListLayout holds
 * the main flow. It reverses the messages into a reverse-laid-out LazyColumn so index 0 is the
 * newest message at the bottom. It also measures the overlay box and feeds that height back as
 * list padding, and shows the typing, scroll and stop controls from the list's scroll state and
 * the last message's status. The three buttons share the same accent-based colour scheme and
 * differ only in content and enabled handling.
 */
package ai.echo.feature.ancestryanalyzer.component

import action.ActionHandler
import action.LocalActionHandler
import ai.echo.core.ui.component.BackButton
import ai.echo.core.ui.component.ChatTitleContent
import ai.echo.core.ui.component.StopGeneratingButton
import ai.echo.core.ui.layout.onDpSizeChanged
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import button.EchoButton
import button.EchoButtonDefaults
import app.chat.model.ChatMessage
import chat.ChatParticipant
import app.chat.model.ChatbotInfo
import common.ChatSurface
import image.RemoteImage
import extensions.plus
import kotlinx.coroutines.launch
import locals.LocalMessageStyle
import ai.echo.R
import style.MessageStyle
import theme.LocalAccentColor
import theme.LocalEchoColors
import theme.LocalEchoTypography
import theme.caption
import topbar.EchoTopAppBar

/**
 * Wraps MessageContent in a ChatSurface with a neutral background and passes the callbacks and
 * style through unchanged; style defaults to the ambient LocalMessageStyle.
 */
@Composable
fun MessageWithActions(
    message: ChatMessage,
    participant: ChatParticipant?,
    onCopyClick: () -> Unit,
    onListenClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: MessageStyle = LocalMessageStyle.current,
) {
    ChatSurface(LocalEchoColors.current.neutral(0.95)) {
        MessageContent(message, modifier, onCopyClick, onListenClick, participant, style)
    }
}

@Composable
fun ChatTopBar(
    newChatEnabled: Boolean,
    chatbot: ChatbotInfo?,
    onBackClick: () -> Unit,
    onNewChatClick: () -> Unit,
    modifier: Modifier = Modifier,
    actionHandler: ActionHandler = LocalActionHandler.current,
) {
    // Arguments go in by position as title, modifier, navigation and actions slots, so their order
    // must match EchoTopAppBar's parameters; newChatEnabled and actionHandler reach only the
    // NewChatAction slot.
    EchoTopAppBar(
        { ChatTitleContent(chatbot) },
        modifier,
        { BackButton(onClick = onBackClick) },
        { NewChatAction(newChatEnabled, chatbot, onNewChatClick, actionHandler) },
    )
}

@Composable
fun ChatbotAvatar(imageUrl: String?, modifier: Modifier = Modifier) {
    if (imageUrl != null) {
        // Both branches size the avatar to 16dp, so the image and the fallback dot take the same
        // space.
        RemoteImage(imageUrl, modifier.size(16.dp), null, error = null)
    } else {
        // Without an image the avatar is a dot in the accent color
        val accentColor = LocalAccentColor.current
        Canvas(modifier.size(16.dp)) { drawCircle(accentColor) }
    }
}

@Composable
fun CancelledMessageInfo(modifier: Modifier) {
    Text(
        text = stringResource(R.string.chat_cancelled_message_info),
        modifier = modifier,
        color = LocalEchoColors.current.neutral(0.28),
        style = LocalEchoTypography.current.caption,
    )
}

@Composable
fun ActionButton(onClick: () -> Unit, modifier: Modifier) {
    val accentColor = LocalAccentColor.current
    // Six colours are passed by position; the alpha 0.2 accent is reused for three of them. Unlike
    // ToggleActionButton, the first two are a tinted background with accent content rather than a
    // filled accent.
    val colors = EchoButtonDefaults.colors(
        accentColor.copy(alpha = 0.2f),
        accentColor,
        accentColor.copy(alpha = 0.2f),
        accentColor,
        accentColor.copy(alpha = 0.2f),
        LocalEchoColors.current.muted(0.52),
    )
    // No enabled argument is passed, so this button never receives one from its callers.
    EchoButton.Default(
        onClick,
        ActionButtonContent.icon,
        ActionButtonContent.label,
        modifier,
        colors = colors,
    )
}

@Composable
fun MessageListLayout(
    chatbot: ChatbotInfo?,
    messages: List<ChatMessage>?,
    onStopClick: () -> Unit,
    onCopyClick: (ChatMessage) -> Unit,
    onListenClick: (ChatMessage) -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues,
) {
    Box(modifier = modifier.fillMaxSize()) {
        // Nothing is drawn inside the box until both the chatbot and the message list are
        // non-null.
        if (chatbot != null && messages != null) {
            val coroutineScope = rememberCoroutineScope()
            // Only the last message's status decides generation state; an empty list yields null
            // here and so false.
            val isInProgress = messages.lastOrNull()?.status?.value == "in_progress"
            val listState = rememberLazyListState()
            // Keyed on the message count, so the effect restarts and jumps to the newest item when
            // a message is added or removed. Edits to an existing message that keep the count
            // unchanged do not re-scroll.
            LaunchedEffect(listState, messages.size) {
                if (messages.isNotEmpty()) listState.animateScrollToItem(0)
            }
            // The list is laid out in reverse, so the newest message comes first
            val reversedMessages = remember(messages) { messages.reversed() }
            // Starts at zero and is updated by the overlay's onDpSizeChanged. Since the size is
            // read before padding is applied, it includes the 12dp bottom padding: an empty
            // overlay measures at least 36 + 12 = 48dp of bottom list padding.
            var bottomBarSize by remember { mutableStateOf(DpSize.Zero) }
            LazyColumn(
                modifier = Modifier.matchParentSize(),
                state = listState,
                contentPadding = PaddingValues(bottom = bottomBarSize.height) + contentPadding,
                reverseLayout = true,
                verticalArrangement = Arrangement.Top,
            ) {
                // Each item's lambdas capture its own message, so copy and listen act on the
                // tapped message.
                items(reversedMessages) { message ->
                    ChatMessageItem(
                        message,
                        chatbot,
                        { onCopyClick(message) },
                        { onListenClick(message) },
                    )
                }
            }
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .onDpSizeChanged { bottomBarSize = it }
                    .fillMaxWidth()
                    .padding(start = 12.dp, end = 12.dp, bottom = 12.dp)
                    .heightIn(min = 36.dp)
            ) {
                // canScrollBackward is false only when the list sits at its newest item, so the
                // indicator appears just while generating and the newest message is in view.
                if (isInProgress && !listState.canScrollBackward) {
                    TypingIndicator(
                        Modifier.align(Alignment.BottomStart).padding(start = 22.dp),
                        false,
                    )
                }
                // Shown once the user has scrolled away from the newest message; tapping it
                // animates back to index 0.
                if (listState.canScrollBackward) {
                    ScrollToBottomButton(
                        { coroutineScope.launch { listState.animateScrollToItem(0) } },
                        Modifier.align(Alignment.BottomCenter),
                    )
                }
                if (isInProgress) {
                    // The third argument is true only when the list is at the newest message.
                    StopGeneratingButton(
                        {
                            // The stop callback runs before the scroll, and the scroll is launched
                            // in the composition's coroutine scope so the click handler returns at
                            // once.
                            onStopClick()
                            coroutineScope.launch { listState.animateScrollToItem(0) }
                        },
                        Modifier.align(Alignment.BottomEnd),
                        !listState.canScrollBackward,
                    )
                }
            }
        }
    }
}

@Composable
fun ToggleActionButton(onClick: () -> Unit, modifier: Modifier, enabled: Boolean) {
    val accentColor = LocalAccentColor.current
    val echoColors = LocalEchoColors.current
    // Filled variant: accent background with onAccent content first, then the same tinted and
    // muted colours as ActionButton.
    val colors = EchoButtonDefaults.colors(
        accentColor,
        echoColors.onAccent,
        accentColor.copy(alpha = 0.2f),
        accentColor,
        accentColor.copy(alpha = 0.2f),
        echoColors.muted(0.52),
    )
    // enabled is forwarded here, which is the only difference from IconActionButton apart from the
    // content.
    EchoButton.Default(
        onClick,
        ToggleActionButtonContent.icon,
        ToggleActionButtonContent.label,
        modifier,
        enabled,
        colors = colors,
    )
}

@Composable
fun IconActionButton(onClick: () -> Unit, modifier: Modifier) {
    val accentColor = LocalAccentColor.current
    val echoColors = LocalEchoColors.current
    // Same six-colour set as ToggleActionButton, but with no enabled parameter.
    val colors = EchoButtonDefaults.colors(
        accentColor,
        echoColors.onAccent,
        accentColor.copy(alpha = 0.2f),
        accentColor,
        accentColor.copy(alpha = 0.2f),
        echoColors.muted(0.52),
    )
    EchoButton.Default(
        onClick,
        IconActionButtonContent.icon,
        IconActionButtonContent.label,
        modifier,
        colors = colors,
    )
}
