/*
 * Turns a click on a chatbot into a favorite change: the stored write runs in a coroutine on the
 * view model's scope, while the in-memory list is patched at once so the screen updates before the
 * write ends.
 */
package ai.echo.feature.favorites

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import app.chat.model.Chatbot

/** Favorites (action 0) or unfavorites (any other action) the clicked chatbot. */
class ChatbotToggleAction(
    val viewModel: FavoritesViewModel,
    val action: Int,
) : (Chatbot) -> Unit {

    override fun invoke(chatbot: Chatbot) {
        when (action) {
            0 -> {
                val id = chatbot.id
                viewModel.viewModelScope.launch {
                    viewModel.chatbots.setFavorite(id)
                }
                // This update runs synchronously right after launch returns, so the list changes
                // even if the write has not started; a null list stays null.
                viewModel.mutableState.update { list ->
                    list?.map { if (it.id == id) it.copy(favoriteInstant = Clock.System.now()) else it }
                }
            }
            else -> {
                val id = chatbot.id
                viewModel.viewModelScope.launch {
                    // Every action other than 0, such as the 1 the route passes, clears the
                    // favorite time instead of setting it.
                    viewModel.chatbots.removeFavorite(id)
                }
                viewModel.mutableState.update { list ->
                    list?.map { if (it.id == id) it.copy(favoriteInstant = null) else it }
                }
            }
        }
    }
}
