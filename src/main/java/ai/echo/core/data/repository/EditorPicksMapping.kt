/*
 * Turns the payload's editor picks into app models, each carrying its resolved chatbot. The name,
 * description, flags and image come from the pick entry.
 */
package ai.echo.core.data.repository

import mapper.toChatbot
import app.chatbots.discover.HomeDiscover
import app.chat.model.EditorPick

/**
 * Each pick scans the chatbot list, and the first chatbot with a matching id wins.
 */
internal fun mapEditorPicks(
    homeDiscover: HomeDiscover,
    favoriteInstants: FavoriteInstants
): List<EditorPick> =
    homeDiscover.editorPicks.mapNotNull { homeDiscoverPick ->
        val chatbot =
            homeDiscover.chatbots.firstOrNull { chatbot -> chatbot.id == homeDiscoverPick.id }
        if (chatbot != null) {
            // The image path is joined to the prefix by plain concatenation, so any separator must
            // already be in one of them.
            EditorPick(
                id = homeDiscoverPick.id,
                name = homeDiscoverPick.name,
                description = homeDiscoverPick.description,
                image = homeDiscover.urlPrefix + homeDiscoverPick.image,
                isPro = homeDiscoverPick.isPro,
                isNew = homeDiscoverPick.isNew,
                chatbot = chatbot.toChatbot(
                    urlPrefix = homeDiscover.urlPrefix,
                    favoriteInstant = favoriteInstants[homeDiscoverPick.id]
                )
            )
        } else {
            // A pick whose id matches no chatbot is dropped.
            null
        }
    }
