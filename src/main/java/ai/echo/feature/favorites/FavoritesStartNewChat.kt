package ai.echo.feature.favorites

/**
 * The name the chatbot click handler (ai.echo.feature.discover.ChatbotClickHandler, kind 2: the
 * favorites screen) holds a chat back behind the paywall under: the favorites' own
 * StartNewChatWithChatbot.
 */
typealias FavoritesStartNewChat = StartNewChatWithChatbot
