/*
 * Suspending extension that forwards its three arguments unchanged to createConversation on
 * ConversationDao2.
 */
package ai.echo.core.database.dao

import entity.ChatbotEntity
import entity.ConversationEntity
import entity.MessageEntity

internal suspend fun ConversationDao2.createConversation2(conversation: ConversationEntity,
    chatbot: ChatbotEntity?, messages: List<MessageEntity>): Unit = createConversation(conversation, chatbot, messages)
