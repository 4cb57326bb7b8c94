package model

/** A favorite of the home screen's carousels: a chatbot of the catalog. */
typealias FavoriteItem = app.chat.model.Chatbot
