/*
 * Reads and writes conversations through Room. Queries come back as Flows from
 * CoroutinesRoom.createFlow, which run the query again when any listed table changes. Writes go
 * through the base class inside a transaction, through DaoTask callables, or through shared UPDATE
 * statements run by the private update helper. The insert adapters built here read this DAO's
 * converters when binding rows. loadChatbots fills a caller's map, keyed by conversation id, with
 * chatbot rows.
 */
package ai.echo.core.database.dao

import ai.echo.core.database.Converters
import androidx.collection.ArrayMap
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import entity.ChatbotEntity
import entity.Conversation
import entity.ConversationEntity
import entity.MessageEntity
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

@Suppress("UNCHECKED_CAST")
class ConversationDao2(__db: RoomDatabase) : ConversationDao() {
    /**
     * EntityInsertAdapter also reads this through the DAO to turn Instant values into stored
     * timestamps.
     */
    val converters: Converters = Converters

    @JvmField
    val database: RoomDatabase = __db

    /**
     * Kind 0 binds ConversationEntity rows into the conversations INSERT; messageInsertAdapter
     * below uses kind 1, the same messages INSERT that MessageDao_Impl gets as kind 2.
     */
    val conversationInsertAdapter: EntityInsertAdapter = EntityInsertAdapter(__db, this, 0)

    val chatbotInsertAdapter: DaoInsertionAdapter = DaoInsertionAdapter(__db, 1)

    val messageInsertAdapter: EntityInsertAdapter = EntityInsertAdapter(__db, this, 1)

    val conversationUpdateAdapter: UpdateQueryStatement = UpdateQueryStatement(__db, 0)

    val messageUpdateAdapter: UpdateQueryStatement = UpdateQueryStatement(__db, 1)

    val messageStatusUpdateAdapter: UpdateQueryStatement = UpdateQueryStatement(__db, 2)

    val messagesDeleteAdapter: UpdateQueryStatement = UpdateQueryStatement(__db, 8)

    override suspend fun createConversation(
        conversation: ConversationEntity,
        chatbot: ChatbotEntity?,
        messages: List<MessageEntity>?
    ) {
        // withTransaction makes the base implementation's writes commit together, or all roll back
        // if any of them throws.
        database.withTransaction { super.createConversation(conversation, chatbot, messages) }
    }

    override fun observeConversation(id: String): Flow<Conversation> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM conversations WHERE id = ?", 1)
        statement.bindString(1, id)
        // Listing chatbots as well as conversations makes the Flow query again when either table
        // changes.
        val tables = arrayOf("chatbots", "conversations")
        val callable = ConversationQuery(this, statement, 0)
        return CoroutinesRoom.createFlow(database, true, tables, callable) as Flow<Conversation>
    }

    override suspend fun updateTitle(conversationId: String, title: String?) {
        // Binding order must match the shared statement: the title, or NULL when title is null,
        // goes to placeholder 1 and the id to placeholder 2.
        update(conversationUpdateAdapter) { statement ->
            if (title == null) statement.bindNull(1) else statement.bindString(1, title)
            statement.bindString(2, conversationId)
        }
    }

    override fun observeConversations(): Flow<List<Conversation>> {
        val statement = RoomSQLiteQuery.acquire(
            "SELECT * FROM conversations WHERE deleted_at IS NULL AND updated_at IS NOT NULL ORDER BY updated_at DESC",
            0,
        )
        return CoroutinesRoom.createFlow(database, true, arrayOf("chatbots", "conversations"), ConversationQuery(this, statement, 2)) as Flow<List<Conversation>>
    }

    override suspend fun softDelete(id: String, deletedAt: Instant) {
        // deletedAt goes to placeholder 1 and id to placeholder 2; the !! throws
        // NullPointerException if the converter returns null.
        update(messageStatusUpdateAdapter) { statement ->
            statement.bindLong(1, converters.toTimestamp(deletedAt)!!)
            statement.bindString(2, id)
        }
    }

    override suspend fun deleteMessages(conversationId: String) {
        update(messagesDeleteAdapter) { statement ->
            statement.bindLong(1, converters.toTimestamp(Clock.System.now())!!)
            statement.bindString(2, conversationId)
        }
    }

    override suspend fun setLengthExceeded(id: String) {
        CoroutinesRoom.execute(database, true, DaoTask(5, this, id))
    }

    override fun getCount(): Flow<Int> {
        val statement = RoomSQLiteQuery.acquire("SELECT COUNT(conversation_id) FROM conversation_analytics", 0)
        return CoroutinesRoom.createFlow(database, false, arrayOf("conversation_analytics"), ConversationQuery(this, statement, 1)) as Flow<Int>
    }

    override fun getTotalAllConversationsFlow(): Flow<Int> {
        val statement = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM conversations WHERE updated_at IS NOT NULL", 0)
        return CoroutinesRoom.createFlow(database, false, arrayOf("conversations"), ConversationQuery(this, statement, 1)) as Flow<Int>
    }

    override fun getTotalNormalConversationsFlow(): Flow<Int> {
        val statement = RoomSQLiteQuery.acquire(
            "SELECT COUNT(id) FROM conversations WHERE updated_at IS NOT NULL AND deleted_at IS NULL",
            0,
        )
        return CoroutinesRoom.createFlow(database, false, arrayOf("conversations"), ConversationQuery(this, statement, 3)) as Flow<Int>
    }

    // Runs one shared UPDATE statement in its own transaction and gives the statement back.
    private suspend fun update(adapter: SharedSQLiteStatement, bind: (SupportSQLiteStatement) -> Unit) {
        // Passing true runs the callable on Room's transaction dispatcher.
        CoroutinesRoom.execute(database, true, Callable {
            val statement = adapter.acquire()
            bind(statement)
            try {
                // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
                // endTransaction in the finally rolls the change back.
                database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                // Releasing in the outer finally hands the statement back to the adapter even when
                // the update fails, so the next caller can acquire it.
                adapter.release(statement)
            }
        })
    }

    fun loadChatbots(map: ArrayMap<String, ChatbotEntity?>) {
        val keySet = map.keys
        val keys = keySet
        // An empty map issues no query and is left unchanged.
        if (keys.isEmpty()) {
            return
        }
        // SQLite limits bound arguments, so large key sets are loaded in batches
        if (map.size > 999) {
            // Each batch calls back into this method.
            recursiveFetchArrayMap(map, false) { loadChatbots(it) }
            return
        }
        // The cursor reads positions 0 to 5 below by index, so the selected column order here must
        // stay in step with them.
        val builder = StringBuilder("SELECT `conversation_id`,`id`,`name`,`small_icon_dark`,`small_icon_light`,`image` FROM `chatbots` WHERE `conversation_id` IN (")
        val count = keys.size
        // For keys a and b this produces IN (?,?), and the loop binds a to index 1 and b to index
        // 2.
        appendPlaceholders(builder, count)
        val sql = builder.append(")").toString()
        val query = RoomSQLiteQuery.acquire(sql, count)
        val iterator = keySet.iterator()
        var index = 1
        while (iterator.hasNext()) {
            query.bindString(index, iterator.next())
            index++
        }
        val cursor = androidx.room.util.query(database, query, false, null)
        try {
            val keyColumn = getColumnIndex(cursor, "conversation_id")
            // Without a conversation_id column nothing can be matched, so every entry keeps its
            // incoming value.
            if (keyColumn == -1) {
                return
            }
            while (cursor.moveToNext()) {
                val key = cursor.getString(keyColumn)
                // Rows whose key is not in the map are skipped; if two rows share a key, the later
                // one replaces the earlier.
                if (map.containsKey(key)) {
                    val conversationId = cursor.getString(0)
                    val chatbotId = cursor.getString(1)
                    val name = cursor.getString(2)
                    // Only these three columns may be NULL; the first three are read as strings.
                    val smallIconDark = if (cursor.isNull(3)) null else cursor.getString(3)
                    val smallIconLight = if (cursor.isNull(4)) null else cursor.getString(4)
                    val image = if (cursor.isNull(5)) null else cursor.getString(5)
                    map.put(key, ChatbotEntity(conversationId, chatbotId, name, smallIconDark, smallIconLight, image))
                }
            }
        } finally {
            cursor.close()
        }
    }
}
