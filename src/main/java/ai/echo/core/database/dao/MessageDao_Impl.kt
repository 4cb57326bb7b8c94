/*
 * Implements MessageDao by binding arguments into RoomSQLiteQuery or prepared statements and
 * running them through CoroutinesRoom, reads via MessageQuery objects and writes via
 * StringPairUpdate, TimestampUpdate, DaoTask or the shared update helper. insertMessage and
 * deleteMessage wrap the base-class logic in withTransaction, so the calls that logic makes
 * dispatch back to the overrides here and run inside one transaction. loadAttachments fills a map
 * of message id to attachment list from message_attachments with a single IN query, splitting very
 * large key sets.
 */
package ai.echo.core.database.dao

import ai.echo.core.database.Converters
import android.os.CancellationSignal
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
import entity.AttachmentEntity
import entity.MessageEntity
import entity.MessageWithParts
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.Instant

@Suppress("UNCHECKED_CAST")
class MessageDao_Impl(
    @JvmField val __db: RoomDatabase,
) : MessageDao() {
    val __converters: Converters = Converters
    val __insertionAdapterOfMessageEntity: EntityInsertAdapter = EntityInsertAdapter(__db, this)
    val __insertionAdapterOfAttachmentEntity: DaoInsertionAdapter = DaoInsertionAdapter(__db, 2)
    @JvmField val __preparedStmtOfUpdateMessageRole: UpdateQueryStatement = UpdateQueryStatement(__db, 9)
    @JvmField val __preparedStmtOfUpdateConversationId: UpdateQueryStatement = UpdateQueryStatement(__db, 10)
    @JvmField val __preparedStmtOfMarkMessageDeleted: UpdateQueryStatement = UpdateQueryStatement(__db, 6)
    @JvmField val __preparedStmtOfUpdateConversationTimestamp: UpdateQueryStatement = UpdateQueryStatement(__db, 3)
    val __preparedStmtOfUpdateContent: UpdateQueryStatement = UpdateQueryStatement(__db, 11)
    val __preparedStmtOfAppendContent: UpdateQueryStatement = UpdateQueryStatement(__db, 4)
    val __preparedStmtOfUpdateStatus: UpdateQueryStatement = UpdateQueryStatement(__db, 5)

    init {
        UpdateQueryStatement(__db, 7)
    }

    override fun observeMessages(conversationId: String): Flow<List<MessageWithParts>> {
        val sql =
            """
            SELECT * FROM messages
            WHERE conversation_id = ? AND deleted_at IS NULL
            ORDER BY created_at
        """
        // The statement is sized for one argument and bind positions start at 1, matching the
        // single ? in the query.
        val statement = RoomSQLiteQuery.acquire(sql, 1)
        statement.bindString(1, conversationId)
        // Listing both tables makes the flow re-query when either messages or attachments change;
        // the true flag runs each query in a transaction as @Transaction requires.
        return CoroutinesRoom.createFlow(
            __db,
            true,
            arrayOf("message_attachments", "messages"),
            MessageQuery(this, statement, 2),
        ) as Flow<List<MessageWithParts>>
    }

    public override suspend fun updateMessageRole(
        messageId: String,
        role: String,
    ) {
        CoroutinesRoom.execute(__db, true, StringPairUpdate(this, role, messageId, 0))
    }

    public override suspend fun countUserMessages(conversationId: String): Int {
        val sql =
            """
            SELECT COUNT(id) FROM messages
            WHERE conversation_id = ? AND deleted_at IS NULL AND role = 'user'
        """
        val statement = RoomSQLiteQuery.acquire(sql, 1)
        statement.bindString(1, conversationId)
        // The false flag runs this single-row count without a transaction, as it reads no
        // relations.
        return CoroutinesRoom.execute(
            __db,
            false,
            CancellationSignal(),
            MessageQuery(this, statement, 4),
        ) as Int
    }

    public override suspend fun updateConversationId(
        messageId: String,
        conversationId: String,
    ) {
        CoroutinesRoom.execute(__db, true, StringPairUpdate(this, conversationId, messageId, 1))
    }

    public override suspend fun insertAttachments(vararg attachments: AttachmentEntity) {
        CoroutinesRoom.execute(__db, true, DaoTask(7, this, attachments))
    }

    public override suspend fun insertMessage(
        message: MessageEntity,
        attachments: List<AttachmentEntity>?,
    ) {
        // The base insertMessage calls insertMessageEntity, insertAttachments and
        // updateConversationTimestamp; wrapping it here puts all three in one transaction, so a
        // failure in any rolls back the others.
        __db.withTransaction {
            super.insertMessage(message, attachments)
        }
    }

    override suspend fun insertMessageEntity(message: MessageEntity) {
        CoroutinesRoom.execute(__db, true, DaoTask(8, this, message))
    }

    public override suspend fun deleteMessage(messageId: String) {
        // Keeps the conversation lookup, the soft delete, the count and the timestamp change in
        // one transaction, so the count sees the row just marked deleted.
        __db.withTransaction {
            super.deleteMessage(messageId)
        }
    }

    override suspend fun getConversationId(messageId: String): String {
        val statement = RoomSQLiteQuery.acquire("SELECT conversation_id FROM messages WHERE id = ?", 1)
        statement.bindString(1, messageId)
        return CoroutinesRoom.execute(
            __db,
            false,
            CancellationSignal(),
            MessageQuery(this, statement, 0),
        ) as String
    }

    override suspend fun markMessageDeleted(
        deletedAt: Instant,
        messageId: String,
    ) {
        CoroutinesRoom.execute(__db, true, TimestampUpdate(this, deletedAt, messageId, 0))
    }

    override suspend fun updateConversationTimestamp(
        updatedAt: Instant?,
        conversationId: String,
    ) {
        // A null updatedAt is passed on as is so deleteMessage can clear the timestamp.
        CoroutinesRoom.execute(__db, true, TimestampUpdate(this, updatedAt, conversationId, 1))
    }

    public override suspend fun updateContent(
        messageId: String,
        content: String,
    ) {
        // updateContent, appendContent and updateStatus share one helper because each binds a
        // single string and the message id in the same order.
        update(__preparedStmtOfUpdateContent, content, messageId)
    }

    public override suspend fun appendContent(
        messageId: String,
        text: String,
    ) {
        update(__preparedStmtOfAppendContent, text, messageId)
    }

    public override suspend fun updateStatus(
        messageId: String,
        status: String,
    ) {
        update(__preparedStmtOfUpdateStatus, status, messageId)
    }

    public override suspend fun getLastMessage(conversationId: String): MessageWithParts? {
        val sql =
            """
            SELECT * FROM messages
            WHERE conversation_id = ? AND deleted_at IS NULL
            ORDER BY created_at DESC LIMIT 1
        """
        val statement = RoomSQLiteQuery.acquire(sql, 1)
        statement.bindString(1, conversationId)
        return CoroutinesRoom.execute(
            __db,
            true,
            CancellationSignal(),
            MessageQuery(this, statement, 1),
        ) as MessageWithParts?
    }

    public override suspend fun countUserMessages(): Int {
        // Zero arguments, as the query has no placeholders.
        val statement = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM messages WHERE role = 'user'", 0)
        return CoroutinesRoom.execute(
            __db,
            false,
            CancellationSignal(),
            MessageQuery(this, statement, 3),
        ) as Int
    }

    override fun getUserMessageCountFlow(): Flow<Int> {
        val statement = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM messages WHERE role = 'user'", 0)
        // Only messages is observed, and false means no transaction, since the count reads no
        // relations.
        return CoroutinesRoom.createFlow(
            __db,
            false,
            arrayOf("messages"),
            MessageQuery(this, statement, 5),
        ) as Flow<Int>
    }

    // Binds value to parameter 1 and the message id to parameter 2, then runs the statement in
    // its own transaction.
    private suspend fun update(adapter: SharedSQLiteStatement, value: String, messageId: String) {
        CoroutinesRoom.execute(__db, true, Callable {
            // The statement comes from the shared adapter and is released in the outer finally, so
            // the adapter can hand it out again even when the update throws.
            val statement: SupportSQLiteStatement = adapter.acquire()
            statement.bindString(1, value)
            statement.bindString(2, messageId)
            try {
                // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
                // endTransaction rolls the change back.
                __db.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                adapter.release(statement)
            }
        })
    }

    // Fills each message's attachment list; key sets above 999 are fetched in chunks.
    fun loadAttachments(attachmentsByMessageId: ArrayMap<String, ArrayList<AttachmentEntity>>) {
        val attachmentsByMessageIdKeys = attachmentsByMessageId.keys
        if (attachmentsByMessageIdKeys.isEmpty()) {
            return
        }
        // SQLite allows at most 999 bound variables per statement, so larger maps are split by
        // recursiveFetchArrayMap into smaller maps, each passed back into this method; for example
        // 2500 keys never reach the IN query in one piece.
        if (attachmentsByMessageId.size > 999) {
            recursiveFetchArrayMap(
                attachmentsByMessageId,
                true,
            ) { loadAttachments(it) }
            return
        }
        val _stringBuilder =
            StringBuilder(
                "SELECT `id`,`message_id`,`conversation_id`,`type`,`url`,`file_path`,`revised_prompt` FROM `message_attachments` WHERE `message_id` IN (",
            )
        val _inputSize = attachmentsByMessageIdKeys.size
        // Writes one comma-separated ? per key, so 3 keys give "IN (?,?,?)".
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        val _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize)
        var _argIndex = 1

        // Keys are bound in key-set iteration order, one per placeholder, starting at position 1.
        for (item in attachmentsByMessageIdKeys) {
            _stmt.bindString(_argIndex, item)
            _argIndex++
        }

        val _stmtResult = androidx.room.util.query(__db, _stmt, false, null)

        try {
            // Without a message_id column no row can be matched to a key, so the lists are left as
            // they were.
            val _itemKeyIndex = getColumnIndex(_stmtResult, "message_id")
            if (_itemKeyIndex == -1) {
                return
            }

            while (_stmtResult.moveToNext()) {
                val _key = _stmtResult.getString(_itemKeyIndex)
                // Rows whose message_id is not a key in the map are skipped.
                val _tmpRelation = attachmentsByMessageId.get(_key)

                if (_tmpRelation != null) {
                    // Columns are read by position, which only works because the SELECT list fixes
                    // their order from id through revised_prompt.
                    val _item_1 =
                        AttachmentEntity(
                            id = _stmtResult.getString(0),
                            messageId = _stmtResult.getString(1),
                            conversationId = _stmtResult.getString(2),
                            type = _stmtResult.getString(3),
                            url = if (_stmtResult.isNull(4)) {
                                null
                            } else {
                                _stmtResult.getString(4)
                            },
                            filePath = if (_stmtResult.isNull(5)) {
                                null
                            } else {
                                _stmtResult.getString(5)
                            },
                            revisedPrompt = if (_stmtResult.isNull(6)) {
                                null
                            } else {
                                _stmtResult.getString(6)
                            },
                        )

                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            // Runs on every exit, including the early return when the column is missing, so the
            // cursor is always closed.
            _stmtResult.close()
        }
    }
}
