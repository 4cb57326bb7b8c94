/*
 * Builds the discover sections by resolving each section's chatbot ids against the payload's
 * chatbot list.
 */
package ai.echo.core.data.repository

import mapper.toChatbot
import app.chatbots.discover.HomeDiscover
import app.chat.model.DiscoverSection

/**
 * Ids with no matching chatbot are dropped and duplicates are kept. Chatbots are then ordered by
 * favorite time, newest first. Nulls sort last and the sort is stable, so for ids a, b, c where
 * only b is a favorite, the result is b, a, c.
 */
internal fun mapDiscoverSections(
    homeDiscover: HomeDiscover,
    favoriteInstants: FavoriteInstants
): List<DiscoverSection> = homeDiscover.sections.map { homeDiscoverSection ->
    DiscoverSection(
        id = homeDiscoverSection.id,
        name = homeDiscoverSection.name,
        type = homeDiscoverSection.type,
        chatbots = homeDiscoverSection.chatbots
            .mapNotNull { id ->
                homeDiscover.chatbots.firstOrNull { it.id == id }
            }
            .map { chatbot ->
                chatbot.toChatbot(
                    urlPrefix = homeDiscover.urlPrefix,
                    favoriteInstant = favoriteInstants[chatbot.id]
                )
            }
            .sortedByDescending { chatbot -> chatbot.favoriteInstant }
    )
}
