package favorites

import app.chat.model.Chatbot

/**
 * A chatbot is a favorite once it has a favorite time.
 */
fun Chatbot.isFavorite(): Boolean = favoriteInstant != null
