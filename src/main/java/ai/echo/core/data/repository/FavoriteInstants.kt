package ai.echo.core.data.repository

import kotlinx.datetime.Instant

/** Id of a catalog chatbot. */
typealias ChatbotId = String

/** The favorite chatbots, each with the instant it was made a favorite. */
typealias FavoriteInstants = Map<ChatbotId, Instant>
