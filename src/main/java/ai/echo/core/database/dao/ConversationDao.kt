package ai.echo.core.database.dao

import entity.ChatbotEntity
import entity.Conversation
import entity.ConversationEntity
import entity.MessageEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.Instant

abstract class ConversationDao {
    // Inserts the conversation, then the chatbot and the messages when they are given.
    open suspend fun createConversation(
        conversation: ConversationEntity,
        chatbot: ChatbotEntity?,
        messages: List<MessageEntity>?
    ) {
        // Only ConversationDao2 is supported; any other subclass fails this cast.
        val conversationDao = this as ConversationDao2
        // The conversation is inserted first; if the chatbot or message insert later throws,
        // nothing in this method removes the conversation row.
        androidx.room.CoroutinesRoom.execute(conversationDao.database, true, DaoTask(3, conversationDao, conversation))
        if (chatbot != null) {
            val chatbotDao = this as ConversationDao2
            androidx.room.CoroutinesRoom.execute(chatbotDao.database, true, DaoTask(2, chatbotDao, chatbot))
        }
        // An empty message list still runs task 4, which then inserts nothing.
        if (messages != null) {
            val messageDao = this as ConversationDao2
            androidx.room.CoroutinesRoom.execute(messageDao.database, true, DaoTask(4, messageDao, messages))
        }
    }

    abstract fun observeConversation(id: String): Flow<Conversation>

    abstract suspend fun updateTitle(conversationId: String, title: String?)

    // Started conversations (updated_at set by a user message) that are not deleted, newest first.
    abstract fun observeConversations(): Flow<List<Conversation>>

    abstract suspend fun softDelete(id: String, deletedAt: Instant)

    // Marks every message of the conversation deleted.
    abstract suspend fun deleteMessages(conversationId: String)

    abstract suspend fun setLengthExceeded(id: String)

    // Number of conversations with an analytics row, that is, conversations opened so far.
    abstract fun getCount(): Flow<Int>

    // Conversations ever started, deleted ones included.
    abstract fun getTotalAllConversationsFlow(): Flow<Int>

    // Started conversations that are not deleted.
    abstract fun getTotalNormalConversationsFlow(): Flow<Int>
}
