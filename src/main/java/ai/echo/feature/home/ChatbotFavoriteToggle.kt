/*
 * Toggles a chatbot's favorite state for HomeViewModel: mode 0 favorites it, and any other mode
 * unfavorites it. Each branch launches the view model's call in viewModelScope and, without
 * waiting for it, rewrites the matching entry in _chatbots so the list shows the change at once.
 */
package ai.echo.feature.home

import app.chat.model.Chatbot
import java.time.Clock
import kotlinx.coroutines.flow.update
import kotlinx.datetime.toKotlinInstant
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ChatbotFavoriteToggle(
    private val viewModel: HomeViewModel,
    private val mode: Int,
) : (Chatbot) -> Unit {
    override fun invoke(chatbot: Chatbot) {
        when (mode) {
            0 -> {
                val chatbotId = chatbot.id
                viewModel.viewModelScope.launch { viewModel.favoriteChatbot(chatbotId) }
                // A null list stays null, and entries with a different id are returned unchanged,
                // so only matching ids get the current UTC instant.
                viewModel._chatbots.update { current ->
                    current?.map { c ->
                        if (c.id != chatbotId) return@map c
                        val now = Clock.systemUTC().instant()
                        c.copy(favoriteInstant = now.toKotlinInstant())
                    }
                }
            }
            else -> {
                val chatbotId = chatbot.id
                viewModel.viewModelScope.launch { viewModel.unfavoriteChatbot(chatbotId) }
                viewModel._chatbots.update { current ->
                    current?.map { c ->
                        if (c.id != chatbotId) return@map c
                        c.copy(favoriteInstant = null)
                    }
                }
            }
        }
    }
}
