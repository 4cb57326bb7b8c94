/*
 * Builds the favorites screen. The route collects the list, premium and used-free-entry state from
 * the view model and decides on each chatbot click whether to open a chat or go to the paywall. It
 * hands favorite toggles to ChatbotToggleAction objects. A chatbot sent to the paywall is kept in
 * saveable state, so the chat opens by itself once premium turns true.
 */
package ai.echo.feature.favorites

import ai.echo.app.navigation.NavActions
import ai.echo.app.navigation.PaywallNavigator
import ai.echo.core.data.analytics.Analytics
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.discover.AppScaffold
import locals.LocalAnalytics
import app.chat.model.Chatbot
import androidx.hilt.navigation.compose.hiltViewModel

@Composable
fun FavoritesRoute(
    navigateBack: () -> Unit,
    startNewChatWithChatbot: NavActions,
    navigateToPaywall: PaywallNavigator,
    modifier: Modifier = Modifier,
    favoritesViewModel: FavoritesViewModel = hiltViewModel(),
) {
    val state by favoritesViewModel.state.collectAsStateWithLifecycle()
    val isPremium by favoritesViewModel.isPremium.collectAsStateWithLifecycle()
    val hasUsedFreeEntry by favoritesViewModel.hasUsedFreeEntry.collectAsStateWithLifecycle()
    // Remembered per view model and called on every click, so the flag is read fresh each time
    // rather than once.
    val freeEntry = remember(favoritesViewModel) { FreeEntryFlagSupplier(favoritesViewModel) }
    // Holds the chatbot waiting on a purchase, saved and restored through pendingChatbotSaver.
    var pendingChatbot by rememberSaveable(saver = pendingChatbotSaver) { mutableStateOf<Chatbot?>(null) }
    // Lets the effect below call the latest navigation lambda without restarting when that lambda
    // changes.
    val currentStartNewChatWithChatbot by rememberUpdatedState(startNewChatWithChatbot)

    // Restarts whenever isPremium changes. For example, going from false to true with a pending
    // chatbot clears it first and then opens its chat, so the chat opens once.
    LaunchedEffect(isPremium) {
        val chatbot = pendingChatbot
        if (isPremium && chatbot != null) {
            pendingChatbot = null
            currentStartNewChatWithChatbot(chatbot.id)
        }
    }
    // Runs once when the route enters composition and fills the favorites state.
    LaunchedEffect(Unit) {
        syncFavoriteChatbots(favoritesViewModel)
    }

    FavoritesScreen(
        list = state,
        enabled = isPremium,
        onBackClick = navigateBack,
        onChatbotClick = { chatbot ->
            if (!chatbot.isPro || isPremium || (freeEntry() && !hasUsedFreeEntry)) {
                // A non-pro chatbot always opens. A pro one opens only for premium users, or when
                // the free-entry flag is on and the free entry is unused.
                startNewChatWithChatbot(chatbot.id)
            } else {
                // Kept so the premium effect above can open this chat after a purchase.
                pendingChatbot = chatbot
                navigateToPaywall("ogHorror", "favoritesNewChat", chatbot.id)
            }
        },
        onFavoriteChatbotClick = remember(favoritesViewModel) { ChatbotToggleAction(favoritesViewModel, 0) },
        onUnfavoriteChatbotClick = remember(favoritesViewModel) { ChatbotToggleAction(favoritesViewModel, 1) },
        modifier = modifier,
    )
}

@Composable
fun FavoritesScreen(
    list: List<Chatbot>?,
    enabled: Boolean,
    onBackClick: () -> Unit,
    onChatbotClick: (Chatbot) -> Unit,
    onFavoriteChatbotClick: (Chatbot) -> Unit,
    onUnfavoriteChatbotClick: (Chatbot) -> Unit,
    modifier: Modifier = Modifier,
    analytics: Analytics = LocalAnalytics.current,
) {
    // Logs once each time the screen enters composition, not on recomposition.
    LaunchedEffect(Unit) {
        analytics.logFavoritesOpened()
    }
    // The whole list, in the view model's order, is the first list; a null list gives two empty lists.
    val (primaryChatbots, secondaryChatbots) = remember(list) {
        val primary = list ?: emptyList()
        val secondary = emptyList<Chatbot>()
        Pair(primary, secondary)
    }
    AppScaffold(
        modifier = modifier,
        topBar = { FavoritesTopBar(onBackClick = onBackClick) },
    ) { contentPadding ->
        FavoritesContent(
            contentPadding = contentPadding,
            primaryChatbots = primaryChatbots,
            secondaryChatbots = secondaryChatbots,
            enabled = enabled,
            onChatbotClick = onChatbotClick,
            onFavoriteChatbotClick = onFavoriteChatbotClick,
            onUnfavoriteChatbotClick = onUnfavoriteChatbotClick,
        )
    }
}
