/*
 * Renders a conversation row and wires its menu to the view model and to analytics.
 * ConversationCard keeps only whether the menu is open. ConversationMenu keeps the rename, delete
 * and sharing flags and runs the actions. Rename goes through RenameConversationDialog to
 * RenameConversationHandler, delete goes through a confirming alert to onDeleteConversation, and
 * share goes through viewModel.shareConversation, whose text an effect picks up from uiState.
 * Every action closes the menu before it runs.
 */
package ai.echo.core.ui.component

import ai.echo.core.data.analytics.Analytics
import ai.echo.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.chat.model.Conversation
import app.discover.ButtonVariants
import app.platform.AppNameProvider
import app.resources.StringIds
import app.theme.EchoColorSchemeDefaults.LocalDefaultColorScheme
import app.theme.EchoFonts
import appconfig.LocalEchoAppConfig
import appicons.AppIcons
import dialog.AppAlertDialog
import events.logEvent
import image.RemoteImage
import locals.LocalAnalytics
import menu.EchoMenu
import menu.EchoMenuDefaults
import share.ShareHandler

// The history's conversation card: tapping it opens the conversation; its menu button opens the
// conversation menu (open, rename, share, delete) that ChatbotsViewModel (ConversationMenuViewModel)
// carries out, with the rename and delete dialogs.

/**
 * One conversation of a list: its chatbot's image, its title (the chatbot's name, else the default
 * chat title, when it has none) and its chatbot's name; [isChatBotWithoutPro] marks a pro
 * chatbot's conversation of a user who is not pro with the pro icon. [source] names the screen in
 * the menu's events.
 */
@Composable
fun ConversationCard(
    conversation: Conversation,
    source: String,
    isChatBotWithoutPro: Boolean,
    onOpenClick: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ConversationMenuViewModel = hiltViewModel(),
    analytics: Analytics = LocalAnalytics.current,
) {
    val colors = LocalDefaultColorScheme.current
    val fonts = EchoFonts.LocalEchoFontFamily.current
    // This uses plain remember, unlike the dialog flags below, so an open menu closes when the
    // activity is recreated.
    var showMenu by remember { mutableStateOf(false) }
    // The padding sits outside the surface, so the 4 dp and 16 dp gaps around each card show no
    // surface colour and do not open the conversation.
    Surface(
        onClick = onOpenClick,
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        color = colors.surfaceAt(0.64),
        contentColor = colors.onSurface,
    ) {
        Row(
            modifier = Modifier.padding(start = 12.dp, top = 8.dp, bottom = 8.dp, end = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val chatbot = conversation.chatbot
            val image = chatbot?.image
            // Without a chatbot image, a chat icon fills the same 40 dp box, so titles line up
            // across rows.
            if (image != null) {
                RemoteImage(image, Modifier.size(40.dp).clip(CircleShape), contentScale = ContentScale.Crop)
            } else {
                Box(Modifier.size(40.dp), contentAlignment = Alignment.Center) {
                    ChatComposables.OpenChatIcon()
                }
            }
            Column(Modifier.weight(1f)) {
                // The title is the conversation title, else the chatbot name, else chat_title; an
                // untitled chat with a chatbot named Tutor shows Tutor.
                Text(
                    text = conversation.title ?: chatbot?.name ?: stringResource(StringIds.chat_title),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = fonts.subtitleMedium16,
                )
                // The name line appears only when both a chatbot and a title exist, so an untitled
                // conversation never shows its chatbot name twice.
                if (chatbot != null && conversation.title != null) {
                    Text(
                        text = chatbot.name,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = fonts.bodyRegular12,
                        color = colors.onSurfaceAt(0.52),
                    )
                }
            }
            if (isChatBotWithoutPro) {
                Icon(AppIcons.premiumIcon(), contentDescription = null, modifier = Modifier.size(20.dp))
            }
            Box {
                IconButton(onClick = { showMenu = true }, modifier = Modifier.testTag("conversationMenuButton")) {
                    Icon(Icons.Filled.MoreVert, contentDescription = null, tint = colors.onSurfaceAt(0.52))
                }
                // The menu is always composed next to its button and shown only while expanded is
                // true; its onDismiss clears showMenu.
                ConversationMenu(
                    conversation = conversation,
                    source = source,
                    expanded = showMenu,
                    onDismiss = { showMenu = false },
                    onOpenClick = onOpenClick,
                    viewModel = viewModel,
                    analytics = analytics,
                )
            }
        }
    }
}

/**
 * The conversation menu and its dialogs. Open opens the conversation; rename asks for the new
 * title; share builds the conversation's text (ChatbotsViewModel.onShare) and hands it to the
 * system's share sheet; delete asks before it deletes. Each opening of a dialog and each completion
 * is tracked with [source] as its "from".
 */
@Composable
private fun ConversationMenu(
    conversation: Conversation,
    source: String,
    expanded: Boolean,
    onDismiss: () -> Unit,
    onOpenClick: () -> Unit,
    viewModel: ConversationMenuViewModel,
    analytics: Analytics,
) {
    val context = LocalContext.current
    val config = LocalEchoAppConfig.current
    // This flag is kept as a MutableState rather than a delegate because the state object itself
    // is handed to RenameConversationHandler. rememberSaveable keeps the dialog open across
    // recreation.
    val showRenameDialog = rememberSaveable { mutableStateOf(false) }
    var showDeleteDialog by rememberSaveable { mutableStateOf(false) }
    // This uses plain remember, so the sharing flag is not restored after recreation. The same
    // state object goes to viewModel.shareConversation and to shareConversation.
    val isSharing = remember { mutableStateOf(false) }
    val colors = LocalDefaultColorScheme.current

    // The text to share arrives through the view model; only the card that asked for it shares it.
    val shareText by viewModel.uiState.collectAsStateWithLifecycle()
    // Keyed on both values, the effect reruns when new text arrives or the flag changes. A uiState
    // that is not a String, or a false flag, does nothing.
    LaunchedEffect(shareText, isSharing.value) {
        val text = shareText as? String
        if (isSharing.value && text != null) {
            // A fresh ShareHandler is built from the current context for each share.
            shareConversation(ShareHandler(context), text, viewModel, isSharing)
        }
    }

    // Every item calls onDismiss first, so the menu is closed before its action or dialog appears.
    ButtonVariants.Dialog(expanded = expanded, onDismissRequest = onDismiss) {
        EchoMenu.Item(
            text = ChatComposables.OpenMenuItem,
            onClick = {
                onDismiss()
                onOpenClick()
            },
            leadingIcon = ChatComposables.OpenChatIcon,
        )
        MenuDivider()
        // The view is logged before the dialog opens, so a rename that is dismissed still counts
        // as viewed.
        EchoMenu.Item(
            text = ChatComposables.RenameMenuItem,
            onClick = {
                onDismiss()
                trackRenameView(analytics, source, conversation)
                showRenameDialog.value = true
            },
            leadingIcon = ChatComposables.RenameIcon,
        )
        MenuDivider()
        // These strings are resolved here during composition, because stringResource cannot be
        // called from the click lambda.
        val userLabel = stringResource(R.string.chat_user_message_title)
        // The provider is rebuilt only when the context changes.
        val appNameProvider = remember(context) { AppNameProvider(context) }
        // The footer is formatted with the app name and config.oneLinkUrl, and is the same for
        // every shared conversation.
        val footerText = stringResource(R.string.share_footer_text, appNameProvider.getAppName(), config.oneLinkUrl)
        // Sharing hands everything the text needs, plus isSharing, to the view model; nothing is
        // shared directly from this click.
        EchoMenu.Item(
            text = ChatComposables.ShareMenuItem,
            onClick = {
                onDismiss()
                viewModel.shareConversation(conversation, appNameProvider, userLabel, footerText, analytics, source, isSharing)
            },
            leadingIcon = ChatComposables.ShareIcon,
        )
        MenuDivider()
        // Both colours passed to itemColors are the error colour, which sets the delete item
        // apart.
        EchoMenu.Item(
            text = ChatComposables.DeleteMenuItem,
            onClick = {
                onDismiss()
                trackDeleteView(analytics, source, conversation)
                showDeleteDialog = true
            },
            leadingIcon = ChatComposables.DeleteIcon,
            colors = EchoMenuDefaults.itemColors(colors.error, colors.error),
        )
    }

    if (showRenameDialog.value) {
        // The rename field is prefilled with the title, else the chatbot name, else an empty
        // string; the dialog reads this value only when it first shows.
        RenameConversationDialog(
            initialTitle = conversation.title ?: conversation.chatbot?.name ?: "",
            onRename = RenameConversationHandler(viewModel, conversation, analytics, source, showRenameDialog),
            onDismiss = { showRenameDialog.value = false },
        )
    }
    if (showDeleteDialog) {
        // Confirming closes the dialog first, then deletes by id and logs deleteComplete with from
        // set to source. Dismissing only closes the dialog and logs nothing.
        AlertDialog(
            onDismissRequest = { showDeleteDialog = false },
            title = ChatComposables.DeleteDialogTitle,
            text = ChatComposables.DeleteDialogText,
            confirmButton = {
                TextButton(onClick = {
                    showDeleteDialog = false
                    viewModel.onDeleteConversation(conversation.id)
                    analytics.logEvent("deleteComplete", arrayOf("from" to source), ai.echo.core.data.analytics.Conversation(conversation.id))
                }) {
                    // Only the action text is drawn in the error colour; the dismiss text keeps
                    // the default colour.
                    Text(stringResource(StringIds.delete_chat_dialog_action_button), color = colors.error)
                }
            },
            dismissButton = {
                TextButton(onClick = { showDeleteDialog = false }) {
                    Text(stringResource(StringIds.delete_chat_dialog_dismiss_button))
                }
            },
        )
    }
}

/**
 * Asks for the conversation's new title in the app's dialog, with the rename dialog's button row
 * (TextFieldRowContent): dismiss, and rename, enabled only while the title is not blank, which hands
 * on the trimmed title; the field takes focus once the dialog shows. The dialog sets its own width,
 * as the pro-key dialog does: with the platform's default width, the window of a screen wider than
 * the platform's preferred dialog width (320 dp) is measured at that width and then wider, and a
 * text field in it never lets the composition settle.
 */
@Composable
private fun RenameConversationDialog(
    initialTitle: String,
    onRename: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // The field's value, cursor included, is saved with TextFieldValue.Saver, so typing survives
    // recreation and later changes to initialTitle do not reset it.
    val title = rememberSaveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(TextFieldValue(initialTitle)) }
    val focusRequester = remember { FocusRequester() }
    // The confirm slot composes TextFieldRowContent with this slot's currentComposer and a changed
    // mask of 0, sharing the same title state. requestRenameFocus runs from an effect inside the
    // text slot, after the field that carries focusRequester has been composed.
    AppAlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextFieldRowContent(onDismiss, onRename, title, 0).invoke(currentComposer, 0) },
        title = ChatComposables.RenameDialogTitle,
        text = {
            OutlinedTextField(
                value = title.value,
                onValueChange = { title.value = it },
                singleLine = true,
                modifier = Modifier.fillMaxWidth().focusRequester(focusRequester).testTag("renameConversationField"),
            )
            LaunchedEffect(Unit) { requestRenameFocus(focusRequester) }
        },
        properties = DialogProperties(usePlatformDefaultWidth = false),
    )
}
