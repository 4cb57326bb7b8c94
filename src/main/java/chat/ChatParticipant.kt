package chat

import app.chat.model.ChatbotInfo

/** Who writes a chat's answers: the conversation's chatbot. */
typealias ChatParticipant = ChatbotInfo
