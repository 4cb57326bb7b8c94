package entity

import app.chat.model.Chatbot

/** The chatbot row stored with a new conversation: id, name, small icon and image of [this] chatbot. */
fun Chatbot.toEntity(conversationId: String): ChatbotEntity =
    ChatbotEntity(
        conversationId = conversationId,
        id = id,
        name = name,
        smallIconDark = smallIcon?.dark,
        smallIconLight = smallIcon?.light,
        image = image,
    )
