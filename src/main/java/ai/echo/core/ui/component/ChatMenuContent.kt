/*
 * Builds the body of a conversation's overflow menu as a ColumnScope lambda that the caller places
 * inside its menu. Items appear conditionally and in a fixed order: home when showActionButton is
 * set, share unless readOnly, favorite when showFavorite is set and the favorite state is known,
 * then text-to-speech settings and delete, which are always shown. Every item's click first runs
 * onPrimaryClick and then its own action. Actions either go to the view model or flip the
 * caller-owned MutableStates, which the caller observes.
 */
package ai.echo.core.ui.component

import ai.echo.config.EchoAppConfig
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.platform.AppNameProvider as ApplicationLabelProvider
import kotlinx.coroutines.flow.map
import menu.EchoMenu
import menu.EchoMenuDefaults
import app.chat.model.Conversation
import app.ui.resources.Resources2
import ai.echo.core.data.analytics.Analytics as ShareTarget
import ai.echo.R
import app.theme.EchoColorSchemeDefaults.LocalDefaultColorScheme as LocalColorScheme

@Composable
private fun ChatMenuContent(
    showActionButton: Boolean,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,

    readOnly: Boolean,
    shareContent: ApplicationLabelProvider,
    config: EchoAppConfig,
    selectedState: MutableState<Boolean>,
    viewModel: ConversationMenuViewModel,
    conversation: Conversation,
    shareTarget: ShareTarget,
    shareLink: String,
    showFavorite: Boolean,
    isSpeaking: MutableState<Boolean>,
    isMuted: MutableState<Boolean>,
    icons: Resources2,

    ): @Composable  (ColumnScope.() -> Unit) {
    // Nothing runs when ChatMenuContent is called. The string lookups and the flow collection
    // happen each time the caller invokes this lambda inside a composition.
    return {
        if (showActionButton) {
            // The click runs onPrimaryClick and then onSecondaryClick, in that order.
            EchoMenu.Item(
                text = {
                    Text(stringResource(R.string.chat_home))
                },
                onClick = {
                    onPrimaryClick()
                    onSecondaryClick()
                },
                leadingIcon = {
                    Icon(
                        imageVector = Icons.Outlined.Home,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp)
                    )
                }
            )
            // Each divider is emitted only together with its item, so hidden items leave no stray
            // separator.
            MenuDivider()
        }

        if (!readOnly) {
            // stringResource is composable and cannot be called from the non-composable onClick.
            // Both strings are therefore resolved here, during composition, and the click captures
            // them.
            val userName = stringResource(R.string.chat_user_message_title)
            // The footer fills share_footer_text's two arguments with the provider's app name and
            // config.oneLinkUrl.
            val footerText = stringResource(R.string.share_footer_text, shareContent.getAppName(), config.oneLinkUrl)
            // The share click hands the resolved strings, the share target, the link and
            // selectedState to viewModel.shareConversation. Any change to selectedState is made
            // there.
            EchoMenu.Item(
                text = {
                    Text(stringResource(R.string.conversation_menu_item_share))
                },
                onClick = {
                    onPrimaryClick()
                    viewModel.shareConversation(
                        conversation,
                        shareContent,
                        userName,
                        footerText,
                        shareTarget,
                        shareLink,
                        selectedState
                    )
                },
                leadingIcon = {
                    Icon(
                        imageVector = Icons.Outlined.Share,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp)
                    )
                }
            )
            MenuDivider()
        }

        if (showFavorite) {
            // This is null when the conversation has no chatbot, so the mapped flow then always
            // yields null.
            val chatbotId = conversation.chatbot?.id
            // null while the conversation has no chatbot, which hides the item
            val isFavorite by viewModel.repository.favorites
                .map { favorites -> chatbotId?.let { it in favorites } }
                .collectAsStateWithLifecycle(null)
            // The item also stays hidden until the favorites flow first emits, because collection
            // starts from the initial value null. For example, if favorites contains chatbotId,
            // this is true and the item shows the favorited icon and label. If favorites lacks it,
            // this is false and the item shows the plain favorite ones.
            if (isFavorite != null) {
                // The delegated property cannot be smart-cast, so its value is copied to a local.
                // onClick captures this value and passes it to toggleFavorite as the state the
                // user saw.
                val isFav = isFavorite!!
                val favoriteIcon = if (isFav) icons.favoritedIcon else icons.favoriteIcon
                val favoriteLabel = if (isFav) {
                    R.string.conversation_menu_item_favorited
                } else {
                    R.string.conversation_menu_item_favorite
                }
                EchoMenu.Item(
                    text = {
                        Text(stringResource(favoriteLabel))
                    },
                    onClick = {
                        onPrimaryClick()
                        viewModel.toggleFavorite(conversation, isFav)
                    },
                    leadingIcon = {
                        Icon(
                            imageVector = favoriteIcon,
                            contentDescription = null,
                            modifier = Modifier.size(20.dp)
                        )
                    }
                )
                MenuDivider()
            }
        }

        // After onPrimaryClick, this item only sets isSpeaking.value to true. Whatever opens next
        // depends on the caller observing that state.
        EchoMenu.Item(
            text = {
                Text(stringResource(R.string.tts_config_setting_title))
            },
            onClick = {
                onPrimaryClick()
                isSpeaking.value = true
            },
            leadingIcon = {
                Icon(
                    imageVector = Icons.Outlined.Settings,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )
            }
        )
        MenuDivider()

        // After onPrimaryClick, this item only sets isMuted.value to true. Both item color
        // arguments take the scheme's error color.
        EchoMenu.Item(
            text = {
                Text(stringResource(R.string.conversation_menu_item_delete))
            },
            onClick = {
                onPrimaryClick()
                isMuted.value = true
            },
            leadingIcon = {
                Icon(
                    imageVector = Icons.Outlined.Delete,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )
            },
            colors = EchoMenuDefaults.itemColors(
                LocalColorScheme.current.error,
                LocalColorScheme.current.error
            )
        )
    }
}
