/*
 * Lays out the home screen body: a full-size LazyColumn built by HomeLazyContent, with a
 * bottom-aligned bar holding a primary create button drawn over it. The bar reports its measured
 * size into bottomBarSize through StateOrDrawCallback. That height becomes the list's bottom
 * content padding, so the last items can scroll clear of the bar. Fields reach HomeLazyContent
 * under different parameter names, so check the mapping when changing either class.
 */
package ai.echo.feature.home

import ai.echo.app.navigation.NavigationAction
import ai.echo.core.ui.component.BottomBarLabel
import ai.echo.core.ui.component.ColorDrawCache
import ai.echo.core.ui.layout.onDpSizeChanged
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.chat.model.Chatbot
import app.chat.model.ChatbotInfo
import app.chat.model.Conversation
import buttons.ActionButton
import labels.Label
import theme.LocalColors

class HomeScreenContent2(
    private val modifier: Modifier.Companion,
    private val chatbots: List<Conversation>,
    private val isGuest: Boolean,
    private val onChatbotClick: (Chatbot) -> Unit,
    private val onChatbotNavigate: NavigationAction,
    private val onCreateNavigate: NavigationAction,
    private val onFavoriteClick: List<ChatbotInfo>?,
    private val onConversationClick: (ChatbotInfo) -> Unit,
    private val onConversationDeleted: List<Conversation>,
    private val onConversationMuted: (Conversation) -> Unit,
    private val onConversationPinned: (Conversation) -> Unit,
    private val onFavoritesNavigate: (Conversation) -> Unit,
    private val onSettingsNavigate: NavigationAction,
    private val onImagePickerClick: NavigationAction,
    private val content: () -> Unit,
    private val label: Label,
) : @Composable (PaddingValues, Composer, Int) -> Unit {
    @Composable
    override fun invoke(
        paddingValues: PaddingValues,
        composer: Composer,
        realIdx: Int,
    ) {
        // The outer Box applies the given padding and marks those insets as consumed, so children
        // that read window insets do not apply them again.
        Box(modifier = modifier.fillMaxSize().padding(paddingValues).consumeWindowInsets(paddingValues)) {
            // Measured size of the bottom overlay, used as bottom padding of the list
            val bottomBarSize = remember { mutableStateOf(DpSize.Zero) }
            // The bottom padding is read from state during composition, so each change in the
            // bar's size recomposes the list; on the first frame it is zero.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(top = 8.dp, bottom = bottomBarSize.value.height),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                content = remember(
                    chatbots,
                    isGuest,
                    onChatbotClick,
                    onChatbotNavigate,
                    onCreateNavigate,
                    onFavoriteClick,
                    onConversationClick,
                    onConversationDeleted,
                    onConversationMuted,
                    onConversationPinned,
                    onFavoritesNavigate,
                    onSettingsNavigate,
                    onImagePickerClick,
                    content,
                ) {
                    // Each argument shifts to the parameter named here. For example,
                    // onSettingsNavigate arrives as onChatbotClick and ends up as the favorites
                    // section's create action, and onConversationDeleted becomes the favorites
                    // list.
                    HomeLazyContent(
                        editorPicks = onFavoriteClick,
                        isGuest = isGuest,
                        chatbots = chatbots,
                        onConversationEdit = onChatbotClick,
                        onConversationClick = onChatbotNavigate,
                        onConversationEditClick = onCreateNavigate,
                        onEditorPickClick = onConversationClick,
                        conversations = onConversationDeleted,
                        onFavoricteClick = onConversationMuted,
                        onConversationMuted = onConversationPinned,
                        onConversationPinned = onFavoritesNavigate,
                        onChatbotClick = onSettingsNavigate,
                        onEditorPickEdit = onImagePickerClick,
                        content = content,
                    )
                },
            )
            // The color is the key of the draw cache below, so the ColorDrawCache is recreated
            // only when the color changes.
            val background = LocalColors.current.background.copy(alpha = 0.95f)
            // onDpSizeChanged comes first, so it measures the whole bar, including its 20 dp
            // vertical padding; the index 0 callback writes that DpSize into bottomBarSize.
            Box(
                modifier = Modifier
                    .onDpSizeChanged(remember { StateOrDrawCallback(0, bottomBarSize) })
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .drawWithCache(remember(background) { ColorDrawCache(background, 8) })
                    .padding(vertical = 20.dp),
                contentAlignment = Alignment.Center,
            ) {
                // The button reuses onCreateNavigate, the same action HomeLazyContent gives the
                // discover section's edit click.
                ActionButton.Primary(
                    onClick = onCreateNavigate,
                    icon = HomeComposables.buttonIcon,
                    text = rememberComposableLambda(1482937317, true, BottomBarLabel(label, 6)),
                )
            }
        }
    }
}
