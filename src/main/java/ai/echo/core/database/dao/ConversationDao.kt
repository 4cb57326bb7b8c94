package ai.echo.core.database.dao

import entity.ChatbotEntity
import entity.ConversationEntity
import entity.ConversationWithAnalytics
import entity.MessageEntity
import kotlinx.coroutines.flow.g0_2

abstract class ConversationDao {
    // Inserts the conversation, then the chatbot and the messages when they are given.
    open suspend fun createConversation(
        conversation: ConversationEntity,
        chatbot: ChatbotEntity?,
        messages: List<MessageEntity>?
    ) {
        // Only ConversationDaoImpl is supported; any other subclass fails this cast.
        val conversationDao = this as ConversationDaoImpl
        // The conversation is inserted first; if the chatbot or message insert later throws,
        // nothing in this method removes the conversation row.
        androidx.room.c_2.c(conversationDao.database, DaoTask(3, conversationDao, conversation))
        if (chatbot != null) {
            val chatbotDao = this as ConversationDaoImpl
            androidx.room.c_2.c(chatbotDao.database, DaoTask(2, chatbotDao, chatbot))
        }
        // An empty message list still runs task 4, which then inserts nothing.
        if (messages != null) {
            val messageDao = this as ConversationDaoImpl
            androidx.room.c_2.c(messageDao.database, DaoTask(4, messageDao, messages))
        }
    }

    abstract fun observeConversation(id: String): g0_2<ConversationWithAnalytics?>

    abstract suspend fun updateConversationTitle(conversationId: String, title: String?)
}
