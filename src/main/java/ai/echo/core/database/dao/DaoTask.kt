/*
 * Carries one database operation as a Callable so the DAOs can pass it to CoroutinesRoom.execute,
 * which runs call(). The taskId picks the branch, and receiver supplies the DAO whose database and
 * adapters the branch uses. The argument is the query, entity, list, array or string to work on.
 * Both are cast to the types the branch expects, so a wrong pairing fails with ClassCastException.
 * Every branch except 6 runs between beginTransaction and endTransaction and marks success only
 * after its work finishes, so a throw rolls the work back.
 */
package ai.echo.core.database.dao

import ai.echo.core.database.Converters
import androidx.collection.ArrayMap
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.RoomSQLiteQuery
import entity.AttachmentEntity
import entity.ChatbotEntity
import entity.ConversationAnalyticsEntity
import entity.ConversationEntity
import entity.ConversationWithAnalytics
import entity.MessageEntity
import java.util.concurrent.Callable

// Runs one of several database operations, chosen by taskId.
class DaoTask(
    val taskId: Int,
    val receiver: Any?,
    val argument: Any?
) : Callable<Any?> {

    // Takes the argument before the receiver.
    constructor(taskId: Int, argument: Any?, receiver: Any?, argumentFirst: Boolean) : this(taskId, receiver, argument)

    /**
     * Returns the ConversationWithAnalytics for task 0, the AttachmentEntity for task 6, and Unit
     * for every other task.
     */
    @Suppress("UNCHECKED_CAST")
    override fun call(): Any? {
        // Any taskId without its own branch, including negative values, falls through to the
        // message insert at the end.
        when (taskId) {
            0 -> {
                // The query is expected to select from conversations with its parameters already
                // bound, as getConversation does.
                val query = argument as RoomSQLiteQuery
                val conversationAnalyticsDao = receiver as ConversationAnalyticsDao
                val database = conversationAnalyticsDao.db
                database.beginTransaction()
                try {
                    val cursor = androidx.room.util.query(database, query, true, null)
                    try {
                        val idIndex = getColumnIndexOrThrow(cursor, "id")
                        val titleIndex = getColumnIndexOrThrow(cursor, "title")
                        val colorTypeIndex = getColumnIndexOrThrow(cursor, "color_type")
                        val lengthExceededIndex = getColumnIndexOrThrow(cursor, "length_exceeded")
                        val createdAtIndex = getColumnIndexOrThrow(cursor, "created_at")
                        val updatedAtIndex = getColumnIndexOrThrow(cursor, "updated_at")
                        val deletedAtIndex = getColumnIndexOrThrow(cursor, "deleted_at")
                        // Both maps start empty and get one null-valued key per conversation id;
                        // the loaders then swap in the matching rows.
                        val chatbots = ArrayMap<String, ChatbotEntity?>(0)
                        val analytics = ArrayMap<String, ConversationAnalyticsEntity?>(0)
                        // Example: a query for id "c1" that returns one row leaves chatbots = {c1:
                        // null} and analytics = {c1: null} until the loaders run.
                        while (cursor.moveToNext()) {
                            chatbots.put(cursor.getString(idIndex), null)
                            analytics.put(cursor.getString(idIndex), null)
                        }
                        // Rewinds to before the first row after the key pass; the row read below
                        // uses moveToFirst.
                        cursor.moveToPosition(-1)
                        conversationAnalyticsDao.loadChatbots(chatbots)
                        conversationAnalyticsDao.loadAnalytics(analytics)
                        // An empty result throws here; the loaders have already returned early on
                        // their empty maps.
                        if (!cursor.moveToFirst()) {
                            throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <ai.echo.core.database.entity.ConversationWithAnalytics>.")
                        }
                        val id = cursor.getString(idIndex)
                        val title = if (cursor.isNull(titleIndex)) null else cursor.getString(titleIndex)
                        val colorType = cursor.getInt(colorTypeIndex)
                        // The flag is stored as an integer; any non-zero value reads as true.
                        val lengthExceeded = cursor.getInt(lengthExceededIndex) != 0
                        // created_at must be present and is turned into an Instant by Converters;
                        // a null column throws, while updated_at and deleted_at may stay null.
                        val createdAt = Converters.fromTimestamp(if (cursor.isNull(createdAtIndex)) null else cursor.getLong(createdAtIndex))
                            ?: throw IllegalStateException("Expected NON-NULL 'kotlinx.datetime.Instant', but it was NULL.")
                        val updatedAt = Converters.fromTimestamp(if (cursor.isNull(updatedAtIndex)) null else cursor.getLong(updatedAtIndex))
                        val deletedAt = Converters.fromTimestamp(if (cursor.isNull(deletedAtIndex)) null else cursor.getLong(deletedAtIndex))
                        val conversation = ConversationEntity(id, title, colorType, lengthExceeded, createdAt, updatedAt, deletedAt)
                        // Missing chatbot or analytics rows give null for those two parts, since
                        // their map values were never replaced.
                        val conversationWithAnalytics = ConversationWithAnalytics(
                            conversation,
                            chatbots.get(cursor.getString(idIndex)),
                            analytics.get(cursor.getString(idIndex))
                        )
                        // Success is marked only after the whole object is built, so a throw above
                        // ends the transaction without success.
                        database.setTransactionSuccessful()
                        return conversationWithAnalytics
                    } finally {
                        // The cursor is closed before query.release(), and both run even when reading
                        // the row throws.
                        cursor.close()
                        query.release()
                    }
                } finally {
                    database.endTransaction()
                }
            }
            1 -> {
                val conversationAnalyticsDao = receiver as ConversationAnalyticsDao
                val database = conversationAnalyticsDao.db
                database.beginTransaction()
                try {
                    conversationAnalyticsDao.insertAdapter.insert(argument as ConversationAnalyticsEntity)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return Unit
            }
            2 -> {
                val conversationDao = receiver as ConversationDao2
                val database = conversationDao.database
                database.beginTransaction()
                try {
                    conversationDao.chatbotInsertAdapter.insert(argument as ChatbotEntity)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return Unit
            }
            // Inserts the conversation row. createConversation runs this before tasks 2 and 4,
            // each in its own transaction, so a failed chatbot or message insert leaves the
            // conversation row in place.
            3 -> {
                val conversationDao = receiver as ConversationDao2
                val database = conversationDao.database
                database.beginTransaction()
                try {
                    conversationDao.conversationInsertAdapter.insert(argument as ConversationEntity)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return Unit
            }
            4 -> {
                val conversationDao = receiver as ConversationDao2
                val database = conversationDao.database
                database.beginTransaction()
                try {
                    val adapter = conversationDao.messageInsertAdapter
                    // The list's elements are not checked here; the cast to List<Any> is
                    // unchecked, and the adapter receives them as given.
                    val entities = argument as List<*>
                    adapter.insert(entities as List<Any>)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return Unit
            }
            5 -> {
                val conversationDao = receiver as ConversationDao2
                val database = conversationDao.database
                // The adapter hands out a compiled statement that must be returned through
                // release, which the outer finally does even if beginTransaction or the update
                // throws.
                val adapter = conversationDao.messageUpdateAdapter
                val statement = adapter.acquire()
                // Parameter 1 gets the value 1 and parameter 2 gets the argument string; their
                // meaning comes from the adapter's SQL.
                statement.bindLong(1, 1)
                statement.bindString(2, argument as String)
                try {
                    database.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                } finally {
                    adapter.release(statement)
                }
                return Unit
            }
            6 -> {
                // Reads one attachment row without a transaction; only the first row is used, and
                // an empty result throws.
                val database = (receiver as AttachmentDao).__db
                val query = argument as RoomSQLiteQuery
                val cursor = androidx.room.util.query(database, query, false, null)
                try {
                    val idIndex = getColumnIndexOrThrow(cursor, "id")
                    val messageIdIndex = getColumnIndexOrThrow(cursor, "message_id")
                    val conversationIdIndex = getColumnIndexOrThrow(cursor, "conversation_id")
                    val typeIndex = getColumnIndexOrThrow(cursor, "type")
                    val urlIndex = getColumnIndexOrThrow(cursor, "url")
                    val filePathIndex = getColumnIndexOrThrow(cursor, "file_path")
                    val revisedPromptIndex = getColumnIndexOrThrow(cursor, "revised_prompt")
                    if (!cursor.moveToFirst()) {
                        throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <ai.echo.core.database.entity.MessageAttachmentEntity>.")
                    }
                    // url, file_path and revised_prompt may be null; the other four columns are
                    // read as non-null strings.
                    return AttachmentEntity(
                        cursor.getString(idIndex),
                        cursor.getString(messageIdIndex),
                        cursor.getString(conversationIdIndex),
                        cursor.getString(typeIndex),
                        if (cursor.isNull(urlIndex)) null else cursor.getString(urlIndex),
                        if (cursor.isNull(filePathIndex)) null else cursor.getString(filePathIndex),
                        if (cursor.isNull(revisedPromptIndex)) null else cursor.getString(revisedPromptIndex),
                    )
                } finally {
                    // The cursor is closed and the query released on both the return and the throw
                    // paths.
                    cursor.close()
                    query.release()
                }
            }
            7 -> {
                val messageDaoImpl = receiver as MessageDao_Impl
                val database = messageDaoImpl.__db
                database.beginTransaction()
                try {
                    val adapter = messageDaoImpl.__insertionAdapterOfAttachmentEntity
                    // The array is wrapped as a list so all attachments go through one adapter
                    // call inside one transaction.
                    val attachments = argument as Array<AttachmentEntity>
                    adapter.insert(attachments.asList())
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return Unit
            }
            else -> {
                val messageDaoImpl = receiver as MessageDao_Impl
                val database = messageDaoImpl.__db
                database.beginTransaction()
                try {
                    // Inserts a single MessageEntity through the DAO's message insertion adapter.
                    messageDaoImpl.__insertionAdapterOfMessageEntity.insert(argument as MessageEntity)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return Unit
            }
        }
    }
}
