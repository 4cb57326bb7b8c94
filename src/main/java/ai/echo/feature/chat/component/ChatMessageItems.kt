package ai.echo.feature.chat.component

import ai.echo.R
import ai.echo.core.ui.component.MessageDropdownMenuItem
import ai.echo.core.ui.component.RichTextContent
import ai.echo.core.ui.component.awaitAssistantLongPress
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import app.chat.model.Attachment
import app.chat.model.ChatMessage
import app.chat.model.ChatbotInfo
import app.chat.model.FileAttachment
import app.chat.model.MessageStatus
import app.theme.EchoColorSchemeDefaults.LocalDefaultColorScheme as LocalAppColors
import app.theme.EchoFonts.LocalEchoFontFamily as LocalAppTypography
import com.halilibo.richtext.ui.BasicRichText
import image.RemoteImage

// The message bubbles MessageItemContent draws, written from its calls: the user's message and the
// assistant's answer (rendered as markdown by the app's RichTextContent), each with its long-press
// menu of MessageDropdownMenuItem entries.

/** The user's message under the user's title, copied from its menu. */
@Composable
fun CopyableMessage(message: ChatMessage, onCopyClick: () -> Unit, modifier: Modifier?) {
    val items = listOf(MessageDropdownMenuItem(Icons.Filled.ContentCopy, R.string.chat_message_menu_item_copy, onCopyClick))
    Column((modifier ?: Modifier).fillMaxWidth().padding(16.dp, 6.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(stringResource(R.string.chat_user_message_title), style = LocalAppTypography.current.headerText)
        MessageMenuBox(items) {
            Surface(
                shape = RoundedCornerShape(16.dp),
                color = LocalAppColors.current.surface,
                contentColor = LocalAppColors.current.onSurface,
            ) {
                Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    MessageImages(message)
                    Text(message.content, style = LocalAppTypography.current.bodyRegular16)
                }
            }
        }
    }
}

/**
 * An assistant's answer under the chatbot's name, with its menu: copy, listen, regenerate on the
 * last answer, and save or share for an answer with an image.
 */
@Composable
fun MessageActions(
    message: ChatMessage,
    chatbot: ChatbotInfo?,
    isLast: Boolean,
    onCopyClick: () -> Unit,
    onListenClick: () -> Unit,
    onRewriteClick: () -> Unit,
    onSaveAttachmentClick: (ChatMessage) -> Unit,
    onShareAttachmentClick: (ChatMessage) -> Unit,
    modifier: Modifier?,
    bubbleStyle: BubbleStyle?,
) {
    val hasImage = message.attachments.any { it is Attachment }
    val items = listOfNotNull(
        MessageDropdownMenuItem(Icons.Filled.ContentCopy, R.string.chat_message_menu_item_copy, onCopyClick),
        MessageDropdownMenuItem(Icons.AutoMirrored.Filled.VolumeUp, R.string.chat_message_menu_item_listen, onListenClick),
        MessageDropdownMenuItem(Icons.Filled.Refresh, R.string.chat_message_menu_item_regenerate, onRewriteClick).takeIf { isLast },
        MessageDropdownMenuItem(Icons.Filled.Download, R.string.chat_message_menu_item_download) { onSaveAttachmentClick(message) }.takeIf { hasImage },
        MessageDropdownMenuItem(Icons.Filled.Share, R.string.chat_message_menu_item_share) { onShareAttachmentClick(message) }.takeIf { hasImage },
    )
    Column((modifier ?: Modifier).fillMaxWidth().padding(16.dp, 6.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            ChatbotAvatar(chatbot?.icon?.resolve(LocalAppColors.current.isDark), null)
            Spacer(Modifier.width(6.dp))
            Text(chatbot?.name ?: (bubbleStyle ?: LocalBubbleStyle.current).defaultTitle(), style = LocalAppTypography.current.headerText)
        }
        MessageMenuBox(items) {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                MessageImages(message)
                if (message.content.isNotEmpty()) {
                    BasicRichText {
                        RichTextContent(message.content, 0).invoke(this, currentComposer, 0)
                    }
                }
                if (message.status == MessageStatus.CANCELLED) {
                    Text(stringResource(R.string.chat_cancelled_message_info), style = LocalAppTypography.current.bodyLight14)
                }
            }
        }
    }
}

/** The images a message carries. */
@Composable
private fun MessageImages(message: ChatMessage) {
    for (image in message.attachments.filterIsInstance<Attachment>()) {
        RemoteImage(
            (image as? FileAttachment)?.payload ?: image.payload,
            Modifier.fillMaxWidth().heightIn(max = 240.dp),
            image.revisedPrompt,
        )
    }
}

/** [content] whose long press opens the menu of [items]. */
@Composable
private fun MessageMenuBox(items: List<MessageDropdownMenuItem>, content: @Composable () -> Unit) {
    val menuOffset = remember { mutableStateOf(DpOffset.Zero) }
    val menuExpanded: MutableState<Boolean> = remember { mutableStateOf(false) }
    Box(Modifier.pointerInput(Unit) { awaitAssistantLongPress(menuOffset, menuExpanded) }) {
        content()
        DropdownMenu(menuExpanded.value, { menuExpanded.value = false }, offset = menuOffset.value) {
            for (item in items) {
                DropdownMenuItem(
                    text = { Text(stringResource(item.textResId)) },
                    onClick = {
                        menuExpanded.value = false
                        item.onClick()
                    },
                    leadingIcon = { Icon(item.icon, null) },
                )
            }
        }
    }
}

/** Leaving a chat locked by a blurred message: unlock it (the paywall) or leave (ExitUnlockDialog). */
@Composable
fun LockedChatDialog(onDismissRequest: () -> Unit, onExitClick: () -> Unit, onUnlockClick: () -> Unit, modifier: Modifier?) {
    ExitUnlockDialog(onDismissRequest, onExitClick, onUnlockClick)
}
