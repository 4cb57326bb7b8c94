package ai.echo.feature.home

import app.chat.model.Chatbot

// Favorites list items carry no content type.
private val FavoritesItemContentType: (Chatbot) -> Any? =
    {
        null
    }
