package ai.echo.core.ui.component

import ai.echo.core.data.repository.ChatRepositoryImpl
import ai.echo.core.data.repository.ChatbotsRepositoryImpl
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import ai.echo.core.data.analytics.Analytics
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.chat.model.Conversation
import app.platform.AppNameProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ai.echo.core.ui.component.favoriteChatbot as favoriteChatbotBody
import ai.echo.core.ui.component.onDeleteConversation as deleteConversationBody
import ai.echo.core.ui.component.onRenameConversation as renameConversationBody
import ai.echo.core.ui.component.onShare as shareBody
import ai.echo.core.ui.component.unfavoriteChatbot as unfavoriteChatbotBody

class ChatbotsViewModel(
    val chatRepository: ChatRepositoryImpl,
    val chatbotsRepository: ChatbotsRepositoryImpl
) : ViewModel() {

    /**
     * The state starts as null until something assigns it.
     */
    val mutableState = MutableStateFlow<Any?>(null)
    val uiState = mutableState.asStateFlow()

    /** The text of the conversation to share; the screen shares it and then sets it back to null. */
    val shareText: MutableStateFlow<Any?> get() = mutableState

    /** The chatbots repository, read by the menu for the favorites. */
    val repository: ChatbotsRepositoryImpl get() = chatbotsRepository

    /** Renames the conversation; the write runs in the view model's scope. */
    fun onRenameConversation(id: String, title: String) {
        viewModelScope.launch { renameConversationBody(id, title) }
    }

    /** Deletes the conversation (soft delete and its stored files); runs in the view model's scope. */
    fun onDeleteConversation(id: String) {
        viewModelScope.launch { deleteConversationBody(id) }
    }

    /** Builds the conversation's text for sharing and publishes it through [shareText]. */
    fun onShare(conversation: Conversation, applicationLabel: String, userLabel: String, footerText: String) {
        viewModelScope.launch {
            shareBody(conversation, footerText = footerText, applicationLabel = applicationLabel, userLabel = userLabel)
        }
    }

    fun favoriteChatbot(id: String) {
        viewModelScope.launch { favoriteChatbotBody(id) }
    }

    fun unfavoriteChatbot(id: String) {
        viewModelScope.launch { unfavoriteChatbotBody(id) }
    }

    /** Flips the favorite mark of the conversation's chatbot from the state the menu showed. */
    fun toggleFavorite(conversation: Conversation, isFavorite: Boolean) =
        ToggleFavoriteAction({}, isFavorite, this, conversation).invoke()

    /** The menu's share item: flags sharing, builds the text and tracks chatShare from [source]. */
    internal fun shareConversation(
        conversation: Conversation,
        applicationLabelProvider: AppNameProvider,
        userLabel: String,
        footerText: String,
        analytics: Analytics,
        source: String,
        isSharing: MutableState<Boolean>,
    ) = ShareChatAction({}, this, conversation, applicationLabelProvider, userLabel, footerText, analytics, source, isSharing)
        .invoke()
}

/** The ids of the favorite chatbots, re-emitted whenever the favorites change. */
val ChatbotsRepositoryImpl.favorites: Flow<Set<String>>
    get() = chatbots.map { chatbots -> chatbots.filter { it.favoriteInstant != null }.map { it.id }.toSet() }
