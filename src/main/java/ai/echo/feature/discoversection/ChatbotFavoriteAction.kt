/*
 * Toggles a chatbot's favorite status. Mode 0 favorites it and any other mode unfavorites it. Each
 * path saves the change through the view model in a coroutine and at once patches the shown
 * section, so the UI does not wait for storage.
 */
package ai.echo.feature.discoversection

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import app.chat.model.Chatbot

internal class ChatbotFavoriteAction(
	private val mode: Int,
	private val viewModel: DiscoverSectionViewModel,
) : (Chatbot) -> Unit {

	override fun invoke(chatbot: Chatbot) {
		val chatbotId: String = chatbot.id
		when (mode) {
			0 -> {
				viewModel.viewModelScope.launch { viewModel.favoriteChatbot(chatbotId) }
				// The local copy is changed right after the launch, before the repository call
				// finishes. A null section stays null.
				viewModel.selectedChatbotState.update { section ->
					section?.copy(
						chatbots = section.chatbots.map { entry ->
							if (entry.id == chatbotId) entry.copy(favoriteInstant = Clock.System.now()) else entry
						},
					)
				}
			}
			else -> {
				viewModel.viewModelScope.launch { viewModel.unfavoriteChatbot(chatbotId) }
				viewModel.selectedChatbotState.update { section ->
					section?.copy(
						chatbots = section.chatbots.map { entry ->
							if (entry.id == chatbotId) entry.copy(favoriteInstant = null) else entry
						},
					)
				}
			}
		}
	}
}
