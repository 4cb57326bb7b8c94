/*
 * Maps each discover chatbot to the app model, with the payload's URL prefix and the favorite time
 * stored under its id, if any.
 */
package ai.echo.core.data.repository

import mapper.toChatbot
import app.chatbots.discover.HomeDiscover
import app.chat.model.Chatbot

internal fun mapChatbots(
    homeDiscover: HomeDiscover,
    favoriteInstants: FavoriteInstants
): List<Chatbot> =
    homeDiscover.chatbots.map { chatbot ->
        chatbot.toChatbot(
            urlPrefix = homeDiscover.urlPrefix,
            favoriteInstant = favoriteInstants[chatbot.id]
        )
    }
