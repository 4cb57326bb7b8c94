/*
 * Adds a chatbot to favorites or removes it, as fixed by addFavorite. The repository call is
 * launched in viewModelScope. The sections held in selectedChatbot are rewritten right away
 * without waiting for that call, so the shown favorite state changes at once.
 */
package ai.echo.feature.discover

import androidx.lifecycle.viewModelScope
import app.chat.model.Chatbot
import java.time.Clock
import kotlinx.coroutines.flow.update
import kotlinx.datetime.toKotlinInstant
import kotlinx.coroutines.launch

class FavoriteToggleHandler(
    private val viewModel: DiscoverViewModel,
    private val addFavorite: Boolean
) : (Any) -> Unit {
    override fun invoke(chatbot: Any) {
        val chatbot = chatbot as Chatbot
        val chatbotId = chatbot.id
        if (addFavorite) {
            viewModel.viewModelScope.launch {
                viewModel.chatbotsRepository.setFavorite(chatbotId)
            }
            // A null sections value stays null. Only chatbots whose id matches are copied, in
            // every section where they appear.
            viewModel.selectedChatbot.update { sections ->
                sections?.map { section ->
                    section.copy(
                        chatbots = section.chatbots.map { chatbot ->
                            if (chatbot.id == chatbotId) {
                                // The favorite time is the current UTC instant converted to a
                                // kotlinx Instant.
                                chatbot.copy(
                                    favoriteInstant = Clock.systemUTC().instant().toKotlinInstant()
                                )
                            } else {
                                chatbot
                            }
                        }
                    )
                }
            }
        } else {
            viewModel.viewModelScope.launch {
                viewModel.chatbotsRepository.removeFavorite(chatbotId)
            }
            viewModel.selectedChatbot.update { sections ->
                sections?.map { section ->
                    section.copy(
                        chatbots = section.chatbots.map { chatbot ->
                            if (chatbot.id == chatbotId) {
                                // On this path a null favoriteInstant marks the chatbot as removed
                                // from favorites.
                                chatbot.copy(favoriteInstant = null)
                            } else {
                                chatbot
                            }
                        }
                    )
                }
            }
        }
    }
}
