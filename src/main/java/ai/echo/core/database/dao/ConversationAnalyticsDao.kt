/*
 * Reads a conversation together with its chatbot and analytics rows, and inserts analytics rows,
 * by handing DaoTask callables to CoroutinesRoom.execute. For a read, task 0 queries the
 * conversation and collects its ids as keys of two maps. It then calls loadChatbots and
 * loadAnalytics, which fill those maps in place from batched IN queries. Both loaders keep the
 * rule that a key with no matching row stays mapped to null.
 */
package ai.echo.core.database.dao

import android.os.CancellationSignal
import androidx.collection.ArrayMap
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import entity.ChatbotEntity
import entity.ConversationAnalyticsEntity
import entity.ConversationWithAnalytics

class ConversationAnalyticsDao(__db: RoomDatabase) {
    val db: RoomDatabase = __db

    /**
     * Task 1 of DaoTask uses this to write ConversationAnalyticsEntity rows inside that task's
     * transaction.
     */
    val insertAdapter: DaoInsertionAdapter = DaoInsertionAdapter(__db, 0)

    /**
     * Replaces each null value in the map with the chatbot row whose conversation_id equals its
     * key; the map is both input and output, and keys with no matching row keep null.
     */
    fun loadChatbots(map: ArrayMap<String, ChatbotEntity?>) {
        val keys = map.keys
        if (keys.isEmpty()) {
            return
        }
        // Key sets above 999 entries are loaded chunk by chunk.
        if (map.size > 999) {
            recursiveFetchArrayMap(map, false) { chunk -> loadChatbots(chunk) }
            return
        }
        val builder = StringBuilder("SELECT `conversation_id`,`id`,`name`,`small_icon_dark`,`small_icon_light`,`image` FROM `chatbots` WHERE `conversation_id` IN (")
        val size = keys.size
        // Adds one ? per key, so the statement needs exactly size bound arguments, matching the
        // acquire call below.
        appendPlaceholders(builder, size)
        val sql = builder.append(")").toString()
        val query = RoomSQLiteQuery.acquire(sql, size)
        // SQLite bind indices start at 1, so the first key goes to parameter 1.
        var index = 1
        for (key in keys) {
            query.bindString(index, key)
            index++
        }
        val cursor = androidx.room.util.query(db, query, false, null)
        try {
            val columnIndex = getColumnIndex(cursor, "conversation_id")
            // Without a conversation_id column no row can be matched, so every value stays null;
            // the finally block still closes the cursor.
            if (columnIndex == -1) {
                return
            }
            while (cursor.moveToNext()) {
                val conversationId = cursor.getString(columnIndex)
                // Rows whose id is not a requested key are skipped, so the map never gains keys
                // here.
                if (map.containsKey(conversationId)) {
                    map.put(
                        conversationId,
                        ChatbotEntity(
                            cursor.getString(0),
                            cursor.getString(1),
                            cursor.getString(2),
                            if (cursor.isNull(3)) null else cursor.getString(3),
                            if (cursor.isNull(4)) null else cursor.getString(4),
                            if (cursor.isNull(5)) null else cursor.getString(5)
                        )
                    )
                }
            }
        } finally {
            cursor.close()
        }
    }

    /**
     * Same contract as loadChatbots, for analytics rows: open_count and rank are read as ints,
     * opened_from as a string, and unmatched keys keep null.
     */
    fun loadAnalytics(map: ArrayMap<String, ConversationAnalyticsEntity?>) {
        val keys = map.keys
        if (keys.isEmpty()) {
            return
        }
        // Key sets above 999 entries are loaded chunk by chunk.
        if (map.size > 999) {
            recursiveFetchArrayMap(map, false) { chunk -> loadAnalytics(chunk) }
            return
        }
        val builder = StringBuilder("SELECT `conversation_id`,`open_count`,`opened_from`,`rank` FROM `conversation_analytics` WHERE `conversation_id` IN (")
        val size = keys.size
        appendPlaceholders(builder, size)
        val sql = builder.append(")").toString()
        val query = RoomSQLiteQuery.acquire(sql, size)
        var index = 1
        for (key in keys) {
            query.bindString(index, key)
            index++
        }
        val cursor = androidx.room.util.query(db, query, false, null)
        try {
            val columnIndex = getColumnIndex(cursor, "conversation_id")
            if (columnIndex == -1) {
                return
            }
            while (cursor.moveToNext()) {
                val conversationId = cursor.getString(columnIndex)
                if (map.containsKey(conversationId)) {
                    map.put(
                        conversationId,
                        ConversationAnalyticsEntity(
                            cursor.getString(0),
                            cursor.getInt(1),
                            cursor.getString(2),
                            cursor.getInt(3)
                        )
                    )
                }
            }
        } finally {
            cursor.close()
        }
    }

    /**
     * Runs task 0 as a transaction; the result is never null, because task 0 throws
     * IllegalStateException when no conversation has this id.
     */
    suspend fun getConversation(id: String): ConversationWithAnalytics {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM conversations WHERE id = ?", 1)
        query.bindString(1, id)
        val signal = CancellationSignal()
        val task = DaoTask(0, this, query)
        return CoroutinesRoom.execute(db, true, signal, task) as ConversationWithAnalytics
    }

    /**
     * Task 1 inserts the row inside its own transaction.
     */
    suspend fun insert(entity: ConversationAnalyticsEntity) {
        CoroutinesRoom.execute(db, true, DaoTask(1, this, entity))
    }
}
