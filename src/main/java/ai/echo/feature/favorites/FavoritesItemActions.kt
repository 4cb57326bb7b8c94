package ai.echo.feature.favorites

import app.chat.model.Chatbot

// The item callbacks of the favorites grid and list (GridItemA, GridItemB, LazyListItem import
// them under the discover screen's names DiscoverActionThunk and DiscoverBranchHandler, whose
// classes are the discover screen's own). The mode only tells the call sites apart; every mode
// does the same.

/** A chatbot's click: hands the captured [chatbot] to [action]. */
class ChatbotClickAction(
    private val action: (Chatbot) -> Unit,
    private val chatbot: Chatbot,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        action(chatbot)
    }
}

/**
 * A chatbot's favorite button: true (made a favorite) goes to [onTrue], false to [onFalse], each
 * with the captured [chatbot].
 */
class FavoriteButtonAction(
    private val onTrue: (Chatbot) -> Unit,
    private val chatbot: Chatbot,
    private val onFalse: (Chatbot) -> Unit,
    private val mode: Int,
) : (Boolean) -> Unit {
    override fun invoke(isFavorite: Boolean) {
        if (isFavorite) onTrue(chatbot) else onFalse(chatbot)
    }
}
