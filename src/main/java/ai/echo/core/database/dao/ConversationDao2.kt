package ai.echo.core.database.dao

import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import converters.TypeConverters
import cursors.CursorHelper
import dbquery.QueryRunner
import entity.ChatbotEntity
import entity.ConversationEntity
import entity.MessageEntity
import relations.RelationUtil

class ConversationDao2(__db: RoomDatabase) : ConversationDao() {
    val converters: TypeConverters = TypeConverters(24)

    val __db: RoomDatabase = __db

    val conversationInsertAdapter: EntityInsertAdapter = EntityInsertAdapter(__db, this, 0)

    val messageDeleteAdapter: EntityChangeAdapter = EntityChangeAdapter(__db, 1)

    val messageInsertAdapter: EntityInsertAdapter = EntityInsertAdapter(__db, this, 1)

    val conversationUpdateAdapter: UpdateQueryStatement = UpdateQueryStatement(__db, 0)

    val messageUpdateAdapter: UpdateQueryStatement = UpdateQueryStatement(__db, 1)

    val messageStatusUpdateAdapter: UpdateQueryStatement = UpdateQueryStatement(__db, 2)

    override suspend fun createConversation(
        conversation: ConversationEntity,
        chatbot: ChatbotEntity,
        messages: List<MessageEntity>
    ) {
        val block = `ConversationDao_Impl$createConversation$2`(this, conversation, chatbot, messages, null)
        androidx.room.c_2.h(__db, block)
    }

    override fun observeConversation(id: String): kotlinx.coroutines.flow.g0_2<*> {
        val statement = androidx.room.c_2.a(1, "SELECT * FROM conversations WHERE id = ?")
        statement.n(1, id)
        // These are the tables the observed query reads.
        val tables = arrayOf("chatbots", "conversations")
        val callable = QueryCallable(this, statement, 0)
        return androidx.room.c_2.b(__db, true, tables, callable)
    }

    override suspend fun updateConversationTitle(conversationId: String, title: String) {
        val task = DaoTask(1, this, title, conversationId)
        androidx.room.c_2.c(__db, task)
    }

    /**
     * Fills the map in place, keyed by conversation id. Each key with a matching row gets its
     * ChatbotEntity, and keys without rows keep their current value.
     */
    fun loadChatbots(map: ArrayMap<String, ChatbotEntity?>) {
        val keySet = map.keys as androidx.collection.c_2
        val keys = keySet.a
        // An empty key set returns before any query is built.
        if (keys.isEmpty()) {
            return
        }
        // SQLite limits bound arguments, so large key sets are loaded in batches
        if (map.c > 999) {
            // Each batch calls back into this method through DensityLambda id 0.
            RelationUtil.fetchInBatches(map, false, DensityLambda(0, this))
            return
        }
        val builder = androidx.navigation.g0_2.u("SELECT `conversation_id`,`id`,`name`,`small_icon_dark`,`small_icon_light`,`image` FROM `chatbots` WHERE `conversation_id` IN (")
        val count = keys.c
        org.slf4j.helpers.h_2.d(count, builder)
        val sql = builder.append(")").toString()
        // One placeholder per key; keys are bound from index 1 in iteration order.
        val query = androidx.room.c_2.a(count, sql)
        val iterator = keySet.iterator()
        var index = 1
        while (iterator.hasNext()) {
            query.n(index, iterator.next() as String)
            index++
        }
        val cursor = QueryRunner.query(__db, query, false)
        try {
            val keyColumn = CursorHelper.columnIndexOf(cursor, "conversation_id")
            // Without the key column nothing is filled; the finally block still closes the cursor.
            if (keyColumn == -1) {
                return
            }
            while (cursor.moveToNext()) {
                val key = cursor.getString(keyColumn)
                // Rows whose key is not in the map are skipped.
                if (map.containsKey(key)) {
                    val conversationId = cursor.getString(0)
                    val chatbotId = cursor.getString(1)
                    val name = cursor.getString(2)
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
