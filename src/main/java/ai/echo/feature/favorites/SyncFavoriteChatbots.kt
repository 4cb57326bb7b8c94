/*
 * Reads one snapshot of all chatbots on the view model's scope and keeps those with a favorite
 * time. It writes them newest first into the favorites state, replacing the current list; later
 * changes to the source are not followed.
 */
package ai.echo.feature.favorites

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Loads the chatbots that have a favorite time into the favorites state. */
internal fun syncFavoriteChatbots(viewModel: FavoritesViewModel) {
    viewModel.viewModelScope.launch {
        val chatbots = viewModel.chatbots.chatbots.first()
        val favoritedChatbots = chatbots.filter { it.favoriteInstant != null }
        val listSortedByDescending = favoritedChatbots.sortedByDescending { it.favoriteInstant }
        viewModel.mutableState.update { listSortedByDescending }
    }
}
