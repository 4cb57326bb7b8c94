package ai.echo.feature.favorites

import ai.echo.R
import ai.echo.core.data.analytics.Analytics
import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chat.model.Chatbot
import app.chat.model.ChatbotSerializer
import app.discover.AppBarContent
import app.ui.compose.TitledSection
import kotlinx.serialization.json.Json

// The pieces FavoritesRoute and FavoritesScreen call: the saver of the chatbot held back behind
// the paywall, the screen's view event, its top bar and its grid of chatbots.

/**
 * Saves the held-back chatbot as its JSON (nothing while none is held), so it survives a
 * configuration change or the process being recreated while the paywall is shown.
 */
internal val pendingChatbotSaver: Saver<MutableState<Chatbot?>, String> = Saver(
    save = { state -> state.value?.let { Json.encodeToString(ChatbotSerializer, it) } },
    restore = { json -> mutableStateOf(Json.decodeFromString(ChatbotSerializer, json)) },
)

/** The favorites screen's view event (the one FavoritesSeeAllEffect sends). */
internal fun Analytics.logFavoritesOpened() {
    track("favSeeAllView")
}

/** The app bar: the back button and the screen's title. */
@Composable
internal fun FavoritesTopBar(onBackClick: () -> Unit) {
    TitledSection(
        title = { Text(stringResource(R.string.favorites_title)) },
        content = {
            IconButton(onClick = onBackClick) {
                AppBarContent.BackIcon()
            }
        },
    )
}

/**
 * The chatbots in a grid, [primaryChatbots] then [secondaryChatbots]: in portrait one card a row
 * in the chatbot's colour (GridItemA), in landscape two plain cards a row (GridItemB), as the
 * discover section screen lays them out.
 */
@Composable
internal fun FavoritesContent(
    contentPadding: PaddingValues,
    primaryChatbots: List<Chatbot>,
    secondaryChatbots: List<Chatbot>,
    enabled: Boolean,
    onChatbotClick: (Chatbot) -> Unit,
    onFavoriteChatbotClick: (Chatbot) -> Unit,
    onUnfavoriteChatbotClick: (Chatbot) -> Unit,
) {
    val chatbots = remember(primaryChatbots, secondaryChatbots) { primaryChatbots + secondaryChatbots }
    val isPortrait = LocalConfiguration.current.orientation != Configuration.ORIENTATION_LANDSCAPE
    LazyVerticalGrid(
        columns = GridCells.Fixed(if (isPortrait) 1 else 2),
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValuesWithMargin(contentPadding),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Keyed by id, so a card keeps its state when the list changes.
        items(count = chatbots.size, key = { index -> chatbots[index].id }) { index ->
            if (isPortrait) {
                GridItemA(index, chatbots, enabled, onChatbotClick, onFavoriteChatbotClick, onUnfavoriteChatbotClick)
            } else {
                GridItemB(index, chatbots, enabled, onChatbotClick, onFavoriteChatbotClick, onUnfavoriteChatbotClick)
            }
        }
    }
}

/** The scaffold's padding with a 16 dp margin around the grid. */
@Composable
private fun PaddingValuesWithMargin(contentPadding: PaddingValues): PaddingValues {
    val direction = androidx.compose.ui.platform.LocalLayoutDirection.current
    return PaddingValues(
        start = contentPadding.calculateStartPadding(direction) + 16.dp,
        top = contentPadding.calculateTopPadding() + 16.dp,
        end = contentPadding.calculateEndPadding(direction) + 16.dp,
        bottom = contentPadding.calculateBottomPadding() + 16.dp,
    )
}
