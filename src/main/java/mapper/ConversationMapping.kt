/*
 * Maps a stored conversation and its optional stored chatbot into the app's conversation model.
 * The pro flag comes from the caller, not from the stored data. Chatbot info is built only when a
 * chatbot is stored.
 */
package mapper

import app.chat.model.ChatbotInfo
import app.chat.model.Themeable
import entity.Conversation

/**
 * The conversation as the app shows it; [isPro] comes from the catalog entry of its chatbot, and the
 * chatbot's icon is kept only when both variants are stored.
 */
fun Conversation.toModel(isPro: Boolean): app.chat.model.Conversation =
    app.chat.model.Conversation(
        id = conversation.id,
        title = conversation.title,
        colorType = conversation.colorType,
        chatbot = chatbot?.let {
            ChatbotInfo(
                id = it.id,
                name = it.name,
                icon = if (it.smallIconDark != null && it.smallIconLight != null) {
                    // Both variants are non-null here; a dark icon without a light one falls
                    // through to null below.
                    Themeable(it.smallIconDark, it.smallIconLight)
                } else {
                    null
                },
                image = it.image,
                isPro = isPro,
            )
        },
        lengthExceeded = conversation.lengthExceeded,
        createdAt = conversation.createdAt,
        updatedAt = conversation.updatedAt,
        deletedAt = conversation.deletedAt,
    )
