/*
 * Shows a discover section's chatbots in a lazy grid: one column of themed items in portrait, two
 * columns of centered plain items in landscape. It logs a see-all view event when the screen
 * enters composition. Each cell turns the item's single boolean favorite callback into a call to
 * either the favorite or the unfavorite action. The list, pro state and every action come from the
 * caller, so the screen holds no state of its own.
 */
package ai.echo.feature.discoversection

import ai.echo.core.ui.component.ChatbotItem
import ai.echo.core.ui.component.ChatbotItemWithTheme
import ai.echo.core.data.analytics.Analytics
import android.content.res.Configuration
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import app.chat.model.Chatbot
import app.chat.model.DiscoverSection
import tracking.logEvent

@Composable
fun DiscoverSectionScreen(
    discoverSection: DiscoverSection,
    analytics: Analytics,
    chatbots: List<Chatbot>,
    isUserPro: Boolean,
    onChatbotClick: (Chatbot) -> Unit,
    onFavoriteChatbotClick: (Chatbot) -> Unit,
    onUnfavoriteChatbotClick: (Chatbot) -> Unit,
    modifier: Modifier = Modifier
) {
    // Keyed on Unit, so the event fires once each time the screen enters composition, not on
    // recomposition or when the chatbot list changes.
    LaunchedEffect(Unit) {
        trackSectionSeeAll(analytics, discoverSection)
    }

    // Anything other than landscape, including an undefined orientation, is laid out as portrait.
    val isPortrait = LocalConfiguration.current.orientation != Configuration.ORIENTATION_LANDSCAPE
    if (isPortrait) {
        LazyVerticalGrid(columns = GridCells.Fixed(1), modifier = modifier) {
            // Keying by id keeps each cell's state with its chatbot when the list reorders; a lazy
            // grid rejects duplicate keys, so ids must be unique.
            items(chatbots, key = { it.id }) { chatbot ->
                DiscoverItemWithTheme(
                    chatbot,
                    isUserPro,
                    onChatbotClick,
                    onFavoriteChatbotClick,
                    onUnfavoriteChatbotClick
                )
            }
        }
    } else {
        // Landscape splits the list into two columns, so a list of 5 chatbots fills three rows.
        LazyVerticalGrid(columns = GridCells.Fixed(2), modifier = modifier) {
            items(chatbots, key = { it.id }) { chatbot ->
                DiscoverItemInBox(
                    chatbot,
                    isUserPro,
                    onChatbotClick,
                    onFavoriteChatbotClick,
                    onUnfavoriteChatbotClick
                )
            }
        }
    }
}

private fun trackSectionSeeAll(analytics: Analytics, discoverSection: DiscoverSection) {
    logEvent(analytics, "sectSeeAllView", "sectionId" to discoverSection.id)
}

@Composable
private fun DiscoverItemInBox(
    item: Chatbot,
    isUserPro: Boolean,
    onChatbotClick: (Chatbot) -> Unit,
    onFavoriteChatbotClick: (Chatbot) -> Unit,
    onUnfavoriteChatbotClick: (Chatbot) -> Unit
) {
    Box(contentAlignment = Alignment.Center) {
        // A true flag calls onFavoriteChatbotClick and false calls onUnfavoriteChatbotClick,
        // always with this cell's chatbot.
        ChatbotItem(
            item,
            isUserPro,
            { onChatbotClick(item) },
            { isFavorite: Boolean ->
                if (isFavorite) onFavoriteChatbotClick(item) else onUnfavoriteChatbotClick(item)
            },
            null,
            null
        )
    }
}

@Composable
private fun DiscoverItemWithTheme(
    item: Chatbot,
    isUserPro: Boolean,
    onChatbotClick: (Chatbot) -> Unit,
    onFavoriteChatbotClick: (Chatbot) -> Unit,
    onUnfavoriteChatbotClick: (Chatbot) -> Unit
) {
    // The portrait variant routes clicks and favorites the same way, without the centering box.
    ChatbotItemWithTheme(
        item,
        isUserPro,
        { onChatbotClick(item) },
        { isFavorite: Boolean ->
            if (isFavorite) onFavoriteChatbotClick(item) else onUnfavoriteChatbotClick(item)
        }
    )
}
