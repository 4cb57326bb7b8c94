/*
 * Draws one of several unrelated pieces of chat, home, paywall and rating UI, chosen by the
 * integer type and fed by the untyped data and arg values, which each branch casts to the types it
 * needs. invoke hands the caller's Composer straight to a composable lambda that wraps Content, so
 * an instance can be used wherever a composable function value is expected. A data or arg value of
 * the wrong type throws ClassCastException during composition. Each branch remembers its own state
 * and callbacks, so they last only while that branch stays at the same place in the composition.
 */
package ai.echo.core.ui.component

import ai.echo.app.navigation.NavigationAction
import ai.echo.core.chatapi.ChatApiBlocks
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import assets.AppIcons
import bubble.MessageBubble
import icons.MenuIcons
import images.Illustration
import images.RemoteImage
import app.chat.model.Attachment
import app.chat.model.ChatMessage
import product.AppInfo
import app.resources.StringIds
import richtext.annotatedStringResource
import app.theme.EchoColorSchemeDefaults.LocalDefaultColorScheme as LocalEchoColors
import app.theme.EchoFonts.LocalEchoFontFamily as LocalEchoTypography
import app.discover.ButtonVariants

/**
 * Composable content selected by [type]; [data] and [arg] are the values that content works on.
 */
class ChatContentComposable(
    @JvmField val type: Int,
    @JvmField val data: Any?,
    @JvmField val arg: Any?
) : Function2<Composer, Int, Unit> {

    /**
     * Fixes type to 0, the user message branch, and stores onCopy as data and the message as arg.
     */
    constructor(onCopy: () -> Unit, message: ChatMessage) : this(0, onCopy, message)

    // At runtime a composable lambda is a Function2<Composer, Int, *>, so invoke can forward to it.
    private val content: @Composable () -> Unit = { Content() }

    /**
     * Passes the caller's Composer and change bitmask through unchanged, so everything shown is
     * decided in Content.
     */
    override fun invoke(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    @Composable
    private fun Content() {
        // Types 0 to 7 each have their own branch, and every other value, negative ones included,
        // falls into the else branch.
        when (type) {
            0 -> {
                val onCopy = data as () -> Unit
                val message = arg as ChatMessage
                // This flag controls whether the copy menu is visible, and only the long-press
                // handler below sets it to true.
                val showCopyDialog = remember { mutableStateOf(false) }
                // Holds the long-press position in dp, which becomes the menu's offset.
                val selectedText = remember { mutableStateOf(DpOffset.Zero) }

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .pointerInput(Unit) {
                            // Converts the press position from pixels to dp with the gesture
                            // scope's density; for example, a press at (100px, 40px) at density 2
                            // is stored as DpOffset(50.dp, 20.dp). Because pointerInput is keyed
                            // on Unit, the detector keeps running across recompositions, which
                            // works because the states it writes are remembered.
                            detectTapGestures(onLongPress = { position ->
                                selectedText.value = DpOffset(position.x.toDp(), position.y.toDp())
                                showCopyDialog.value = true
                            })
                        }
                ) {
                    Column(
                        modifier = Modifier.padding(12.dp),
                        verticalArrangement = Arrangement.spacedBy(6.dp)
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            UserAvatar(null)
                            Spacer(Modifier.width(6.dp))
                            Text(
                                text = stringResource(StringIds.chat_user_message_title),
                                modifier = Modifier.padding(vertical = 2.dp),
                                style = LocalEchoTypography.current.label
                            )
                        }

                        // The message body is drawn by a new ChatMessageContent of type 2, invoked
                        // directly with the current Composer and a changed value of 0.
                        MessageBubble(Modifier.padding(start = 22.dp)) {
                            ChatMessageContent(2, message).invoke(currentComposer, 0)
                        }

                        // Only parts that are Attachment instances are drawn, one image each in
                        // list order, so a message with no attachments shows just the bubble.
                        val attachments = message.parts.filterIsInstance<Attachment>()

                        attachments.forEach {
                            // Each image is clipped to 16dp corners and made square, using the
                            // full width minus 22dp on each side, and Crop fills that square.
                            RemoteImage(
                                it.image,
                                Modifier
                                    .padding(horizontal = 22.dp)
                                    .clip(RoundedCornerShape(16.dp))
                                    .aspectRatio(1f)
                                    .fillMaxWidth(),
                                AttachmentImageDefaults.placeholder,
                                AttachmentImageDefaults.error,
                                null,
                                ContentScale.Crop,
                                0f,
                                0
                            )
                        }
                    }

                    // The list holds just the copy item and is rebuilt only when a different
                    // onCopy value is passed.
                    val menuItems = remember(onCopy) {
                        buildList {
                            ChatComponents.addMenuItem(
                                this,
                                MenuIcons.copy(),
                                StringIds.chat_message_menu_item_copy,
                                onCopy
                            )
                        }
                    }
                    // Remembered without keys, so the same object wraps the same flag state for as
                    // long as this branch stays composed.
                    val dismissMenu = remember { FlagResetAction(showCopyDialog, 8) }

                    // Receives the current visibility flag and the stored press offset, so it
                    // redraws whenever either state changes.
                    ChatComponents.ItemDropdownMenu(
                        showCopyDialog.value,
                        menuItems,
                        dismissMenu,
                        selectedText.value
                    )
                }
            }

            // Type 1 expects a NavigationAction in data and AppIcons in arg.
            1 -> {
                val icons = arg as AppIcons
                Column(
                    modifier = Modifier.padding(12.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(StringIds.chat_conversation_length_exceeded_card_title),
                        color = LocalEchoColors.current.content,
                        textAlign = TextAlign.Center,
                        style = LocalEchoTypography.current.title
                    )

                    // The body text uses the content color at 52% alpha, so it reads as secondary
                    // to the title.
                    Text(
                        text = stringResource(StringIds.chat_conversation_length_exceeded_card_text),
                        color = LocalEchoColors.current.content.copy(alpha = 0.52f),
                        textAlign = TextAlign.Center,
                        style = LocalEchoTypography.current.body
                    )

                    // The NavigationAction from data is the button's first argument, and its icon
                    // is IconContent variant 0 drawn with the AppIcons from arg.
                    ButtonVariants.primary(
                        data as NavigationAction,
                        { ConversationCardSlots.buttonContent.invoke(currentComposer, 0) },
                        { IconContent(icons, 0).invoke(currentComposer, 0) },
                        Modifier.fillMaxWidth()
                    )
                }
            }

            // Type 2 shows data as an accent-colored title and arg as a dimmed body line, and both
            // must be Strings.
            2 -> {
                Column(
                    modifier = Modifier.padding(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = data as String,
                        color = LocalEchoColors.current.accent,
                        textAlign = TextAlign.Center,
                        style = LocalEchoTypography.current.title
                    )

                    Text(
                        text = (arg as String),
                        color = LocalEchoColors.current.contentWithAlpha(0.52),
                        textAlign = TextAlign.Center,
                        style = LocalEchoTypography.current.body
                    )
                }
            }

            // Type 3 expects AppIcons in data and AppInfo in arg.
            3 -> {
                val icons = data as AppIcons
                Row(Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
                    Column(Modifier.weight(1f)) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // proGradientBrush is called once here for the icon and again for the
                            // title style.
                            val brush = ChatComponents.proGradientBrush()
                            // Keyless remember keeps a single layer block for the life of this
                            // branch.
                            val layerBlock = remember { ChatApiBlocks(4) }
                            // The draw block is rebuilt only when the brush no longer equals the
                            // one remembered.
                            val drawBlock = remember(brush) { BrushDrawLambda(brush, 0) }
                            Icon(
                                icons.proIcon,
                                null,
                                Modifier.graphicsLayer(layerBlock).drawWithContent(drawBlock)
                            )
                            Spacer(Modifier.width(3.dp))
                            // The title resource is formatted with the app's display name taken
                            // from arg.
                            Text(
                                text = stringResource(StringIds.home_pro_card_title, (arg as AppInfo).displayName()),
                                style = LocalEchoTypography.current.headline.copy(
                                    brush = ChatComponents.proGradientBrush()
                                )
                            )
                        }

                        // The description's spans take the content color, while the rest of the
                        // text uses the secondary color at 0.52 alpha.
                        Text(
                            text = annotatedStringResource(
                                StringIds.home_pro_card_description,
                                SpanStyle(color = LocalEchoColors.current.content)
                            ),
                            color = LocalEchoColors.current.secondaryWithAlpha(0.52),
                            style = LocalEchoTypography.current.caption
                        )
                    }

                    Spacer(Modifier.width(16.dp))
                    // The illustration variant follows the current theme's isDarkTheme flag and is
                    // drawn at a fixed 112 by 59 dp, centered vertically beside the text column.
                    Illustration(
                        icons.proIllustration.forTheme(LocalEchoColors.current.isDarkTheme),
                        Modifier
                            .align(Alignment.CenterVertically)
                            .size(112.dp, 59.dp),
                        null
                    )
                }
            }

            // Type 4 expects the current MainDestination in data and a callback that takes a
            // MainDestination in arg.
            4 -> ChatComponents.MainNavigationBar(
                data as MainDestination,
                arg as (MainDestination) -> Unit,
                null,
                null
            )

            // Type 5 uses data as the click handler and draws IconContent variant 1, which differs
            // from variant 0 used in type 1.
            5 -> {
                val icons = arg as AppIcons
                IconButton(onClick = data as () -> Unit) {
                    IconContent(icons, 1).invoke(currentComposer, 0)
                }
            }

            6 -> {
                val onRestore = data as () -> Unit
                val viewModel = arg as PaywallViewModel
                // Both callbacks are remembered and rebuilt only when the restore callback or the
                // view model changes.
                val onConfirm = remember(onRestore, viewModel) { PaywallActions(onRestore, viewModel, 5) }
                val onDismiss = remember(viewModel) { PaywallStateAction(viewModel, 5) }

                PaywallComponents.ActionButtons(
                    onConfirm,
                    onDismiss,
                    null
                )
            }

            7 -> {
                // Type 7 shows only the title resource from RatingResources, formatted with the
                // display name from arg.
                val ratingScreen = data as RatingResources
                Text(
                    text = stringResource(ratingScreen.titleRes, (arg as AppInfo).displayName())
                )
            }

            else -> {
                // Here data must be RatingResources and arg a MutableIntState holding the current
                // rating.
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        text = stringResource((data as RatingResources).promptRes),
                        minLines = 3
                    )
                    // minLines = 3 on the prompt above keeps its height fixed for short text, so
                    // the 32dp gap puts the stars at a steady position.
                    Spacer(Modifier.height(32.dp))
                    val rating = arg as MutableIntState
                    // The setter is rebuilt only when a different state object is passed, and
                    // reading intValue below makes the bar recompose whenever the rating changes.
                    val onRatingChange = remember(rating) { IntStateSetter(rating, 0) }
                    ChatComponents.StarRatingBar(
                        rating.intValue,
                        onRatingChange,
                        null
                    )
                }
            }
        }
    }
}
