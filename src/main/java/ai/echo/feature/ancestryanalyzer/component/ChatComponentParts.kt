/*
 * Supplies the composables and colour helpers that the ancestry analyzer's message list and
 * buttons are built from. MessageList adapts the screen's callbacks to MessageListLayout. Per row,
 * ChatMessageItem picks CopyableMessage for user messages and MessageWithActions for answers,
 * while MessageContent draws an answer's header, markdown and status-dependent actions. The
 * remaining pieces are standalone top-bar, typing and scroll controls, plus three objects that
 * pair an icon with a label for the attach, analyze and change-photo buttons. Nothing here shares
 * state: each menu flag lives in its own composable's remembered state.
 */
package ai.echo.feature.ancestryanalyzer.component

import action.ActionHandler
import ai.echo.R
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chat.model.ChatMessage
import app.chat.model.ChatbotInfo
import app.chat.model.Conversation
import app.chat.model.MessageStatus
import app.chat.model.RemoteSource
import app.chat.model.Role
import app.theme.EchoColorScheme
import chat.ChatParticipant
import com.halilibo.richtext.commonmark.Markdown
import com.halilibo.richtext.ui.BasicRichText
import image.RemoteImage
import style.MessageStyle
import theme.LocalAccentColor
import theme.LocalEchoColors
import theme.LocalEchoTypography
import theme.caption

// The pieces of the ancestry analyzer's message list and buttons that ChatComponentsKt.kt,
// MessageListItemContent.kt and the screen call and no file holds, written from those calls.

/** The scheme's text colour at [alpha] over the background (secondary text, message surfaces). */
fun EchoColorScheme.neutral(alpha: Double): Color = onBackgroundAt(alpha)

/** The scheme's text colour at [alpha] over the background, for disabled content. */
fun EchoColorScheme.muted(alpha: Double): Color = onBackgroundAt(alpha)

/**
 * The screen's message list: [MessageListLayout] over [conversation]'s chatbot, copying a message's
 * text through [onCopyClick] and reading it aloud through [onListenClick].
 */
@Composable
fun MessageList(
    conversation: Conversation?,
    messages: List<ChatMessage>?,
    onStopClick: () -> Unit,
    onCopyClick: (String) -> Unit,
    onListenClick: (ChatMessage) -> Unit,
    modifier: Modifier?,
    contentPadding: PaddingValues,
) {
    // Copy is adapted from text to message here. The layout hands back a whole ChatMessage, and
    // the lambda forwards only its content, so onCopyClick always receives the message text. A
    // null modifier falls back to the bare Modifier, and a null conversation passes a null
    // chatbot.
    MessageListLayout(
        conversation?.chatbot,
        messages,
        onStopClick,
        { message -> onCopyClick(message.content) },
        onListenClick,
        modifier ?: Modifier,
        contentPadding,
    )
}

/** One row of the list: the user's photo (copy only), or an answer with its copy and listen actions. */
@Composable
fun ChatMessageItem(message: ChatMessage, chatbot: ChatbotInfo?, onCopyClick: () -> Unit, onListenClick: () -> Unit) {
    // Only Role.user takes the copy-only branch. Every other role is treated as an answer and gets
    // both the copy and listen actions.
    if (message.role == Role.user) {
        // Passing null makes CopyableMessage build on the bare Modifier.
        CopyableMessage(message, onCopyClick, null)
    } else {
        MessageWithActions(message, chatbot, onCopyClick, onListenClick)
    }
}

/**
 * A user message at the end of the row: its photos and text; a long press opens the copy menu.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CopyableMessage(message: ChatMessage, onCopyClick: () -> Unit, modifier: Modifier?) {
    // The menu flag uses remember, not rememberSaveable, so an open menu closes on configuration
    // change or when the row leaves composition.
    var menuExpanded by remember { mutableStateOf(false) }
    // CenterEnd pushes the bubble to the trailing edge. The Box also anchors the DropdownMenu to
    // this row, so the menu opens next to the pressed message.
    Box(modifier = (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), contentAlignment = Alignment.CenterEnd) {
        // Clipping comes before combinedClickable, so the press ripple follows the 16 dp rounded
        // shape. The empty onClick makes a tap do nothing while a long press still opens the menu.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .combinedClickable(onClick = {}, onLongClick = { menuExpanded = true }),
            horizontalAlignment = Alignment.End,
        ) {
            // Only RemoteSource attachments are drawn, each as a 160 dp square cropped to fill;
            // other attachment kinds are skipped. A message with two remote photos shows two
            // stacked images above the text.
            message.attachments.filterIsInstance<RemoteSource>().forEach { attachment ->
                RemoteImage(attachment.url, Modifier.size(160.dp).clip(RoundedCornerShape(16.dp)), null, ContentScale.Crop)
            }
            // Blank content (empty or whitespace only) shows no bubble, so a photo-only message is
            // just its images.
            if (message.content.isNotBlank()) {
                Surface(shape = RoundedCornerShape(16.dp), color = LocalEchoColors.current.surface) {
                    // The bubble caps at 280 dp wide, and longer text wraps inside it.
                    Text(message.content, modifier = Modifier.widthIn(max = 280.dp).padding(12.dp))
                }
            }
        }
        // Choosing copy closes the menu before calling onCopyClick, so the menu is gone whatever
        // the callback does next.
        DropdownMenu(expanded = menuExpanded, onDismissRequest = { menuExpanded = false }) {
            DropdownMenuItem(
                text = { Text(stringResource(R.string.chat_message_menu_item_copy)) },
                onClick = {
                    menuExpanded = false
                    onCopyClick()
                },
            )
        }
    }
}

/**
 * An answer: the chatbot's avatar and name over the markdown text; a completed one offers copy and
 * listen, a cancelled one says so.
 */
@Composable
fun MessageContent(
    message: ChatMessage,
    modifier: Modifier,
    onCopyClick: () -> Unit,
    onListenClick: () -> Unit,
    participant: ChatParticipant?,
    style: MessageStyle,
) {
    Column(modifier = modifier.fillMaxWidth().padding(style.contentPadding)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A null participant gives ChatbotAvatar a null image and the name an empty string, so
            // the header row still lays out.
            ChatbotAvatar(participant?.image)
            Spacer(Modifier.width(8.dp))
            Text(participant?.name.orEmpty(), style = LocalEchoTypography.current.caption)
        }
        // Markdown is rendered only for non-blank content. An answer with no text yet shows just
        // the header, plus whatever its status adds below.
        if (message.content.isNotBlank()) {
            BasicRichText(modifier = Modifier.padding(top = 8.dp)) { Markdown(message.content) }
        }
        // The cancelled and completed checks exclude each other, so a message gets either the
        // cancelled note or the action row, never both. Any other status gets neither.
        if (message.status == MessageStatus.CANCELLED) {
            CancelledMessageInfo(Modifier.padding(top = 4.dp))
        }
        if (message.status == MessageStatus.COMPLETED) {
            Row {
                TextButton(onClick = onCopyClick) { Text(stringResource(R.string.chat_message_menu_item_copy)) }
                TextButton(onClick = onListenClick) { Text(stringResource(R.string.chat_message_menu_item_listen)) }
            }
        }
    }
}

/** The top bar's title: the chatbot's name, or the chat title while none is known. */
@Composable
fun ChatTitleContent(chatbot: ChatbotInfo?) {
    // maxLines = 1 keeps a long chatbot name on one line in the top bar. The chat_title fallback
    // is used only while chatbot is null.
    Text(chatbot?.name ?: stringResource(R.string.chat_title), maxLines = 1)
}

/** The top bar's new chat button, enabled once there is something to start over from. */
@Composable
fun NewChatAction(enabled: Boolean, chatbot: ChatbotInfo?, onNewChatClick: () -> Unit, actionHandler: ActionHandler) {
    // The click is passed through actionHandler.handle rather than calling onNewChatClick
    // directly. While enabled is false, the button ignores taps.
    IconButton(onClick = { actionHandler.handle(onNewChatClick) }, enabled = enabled) {
        Icon(android.support.v4.media.session.f_2.w(), contentDescription = stringResource(R.string.new_chat_button))
    }
}

/** Three dots in the accent colour while an answer is being written. */
@Composable
fun TypingIndicator(modifier: Modifier, small: Boolean) {
    // Read once here, so all three dots share the accent colour provided at this point of the
    // tree.
    val color = LocalAccentColor.current
    // The typingIndicator test tag lets UI tests find the dots while an answer is being written.
    Row(modifier = modifier.testTag("typingIndicator"), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        // small picks 4 dp dots instead of 8 dp, while the gap stays 4 dp. A small indicator is
        // 4+4+4+4+4 = 20 dp wide, and a large one 8+4+8+4+8 = 32 dp.
        repeat(3) { Canvas(Modifier.size(if (small) 4.dp else 8.dp)) { drawCircle(color) } }
    }
}

/** Scrolls the list back to the newest message. */
@Composable
fun ScrollToBottomButton(onClick: () -> Unit, modifier: Modifier) {
    // Giving Surface the onClick makes the whole circle the touch target. The 8 dp padding around
    // the arrow sets the circle's size.
    Surface(onClick = onClick, modifier = modifier, shape = CircleShape, color = LocalEchoColors.current.surface) {
        Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null, modifier = Modifier.padding(8.dp))
    }
}

/** The attach button's icon and label (upload a photo). */
object ActionButtonContent {
    /**
     * Both values are read from AttachmentButtonSingletons once, when the object is first
     * accessed.
     */
    val icon = AttachmentButtonSingletons.lambda_2
    val label = AttachmentButtonSingletons.lambda_1
}

/** The analyze button's icon and label (send the photo). */
object ToggleActionButtonContent {
    /**
     * Both values are read from SendIconSingletons once, when the object is first accessed.
     */
    val icon = SendIconSingletons.lambda_2
    val label = SendIconSingletons.lambda_1
}

/** The change-photo button's icon and label. */
object IconActionButtonContent {
    /**
     * Both values are read from SendSingletons once, when the object is first accessed.
     */
    val icon = SendSingletons.lambda_2
    val label = SendSingletons.lambda_1
}

