package ai.echo.core.database.dao

import android.os.CancellationSignal
import kotlinx.coroutines.flow.Flow
import app.capture.Converters
import t.AttachmentEntity
import t.MessageEntity
import ui.u_2

internal class MessageDao_Impl(
    val __db: androidx.room.o,
) : MessageDao() {
    val __converters: Converters = Converters(24)
    val __insertionAdapterOfMessageEntity: MessageInsertionAdapter = MessageInsertionAdapter(__db, this)
    val __insertionAdapterOfAttachmentEntity: MessageDaoInsertionAdapter = MessageDaoInsertionAdapter(__db, 2)
    val __preparedStmtOfUpdateMessageRole: MessageDaoStatement = MessageDaoStatement(__db, 3)
    val __preparedStmtOfUpdateConversationId: MessageDaoStatement = MessageDaoStatement(__db, 4)
    val __preparedStmtOfMarkMessageDeleted: MessageDaoStatement = MessageDaoStatement(__db, 5)
    val __preparedStmtOfUpdateConversationTimestamp: MessageDaoStatement = MessageDaoStatement(__db, 6)

    init {
        MessageDaoStatement(__db, 7)
    }

    override fun observeMessages(conversationId: String): Flow<List<MessageEntity>> {
        val sql =
            """
            SELECT * FROM messages
            WHERE conversation_id = ? AND deleted_at IS NULL
            ORDER BY created_at
        """
        val statement = androidx.room.c_2.a(1, sql)
        statement.n(1, conversationId)
        return androidx.room.c_2.b(
            __db,
            true,
            arrayOf("message_attachments", "messages"),
            MessageQueryCallable(this, statement, 2),
        )
    }

    public override suspend fun updateMessageRole(
        messageId: String,
        role: String,
    ) {
        // A role change can move a message in or out of countUserMessages, which counts only role
        // 'user'.
        androidx.room.c_2.c(__db, MessageUpdateCallable(this, role, messageId, 0))
    }

    public override suspend fun countUserMessages(conversationId: String): Int {
        val sql =
            """
            SELECT COUNT(id) FROM messages
            WHERE conversation_id = ? AND deleted_at IS NULL AND role = 'user'
        """
        val statement = androidx.room.c_2.a(1, sql)
        statement.n(1, conversationId)
        return androidx.room.c_2.d(
            __db,
            false,
            CancellationSignal(),
            MessageQueryCallable(this, statement, 4),
        )
    }

    public override suspend fun updateConversationId(
        messageId: String,
        conversationId: String,
    ) {
        androidx.room.c_2.c(__db, MessageUpdateCallable(this, conversationId, messageId, 1))
    }

    public override suspend fun insertAttachments(vararg attachments: AttachmentEntity) {
        androidx.room.c_2.c(__db, MessageInsertCallable(7, this, attachments))
    }

    public override suspend fun insertMessage(
        message: MessageEntity,
        attachments: List<AttachmentEntity>?,
    ) {
        androidx.room.c_2.h(__db) {
            // Runs the base body, whose writes are declared @Transaction in MessageDao.
            super.insertMessage(message, attachments)
        }
    }

    override suspend fun insertMessageEntity(message: MessageEntity) {
        androidx.room.c_2.c(__db, MessageInsertCallable(8, this, message))
    }

    public override suspend fun deleteMessage(messageId: String) {
        androidx.room.c_2.h(__db) {
            super.deleteMessage(messageId)
        }
    }

    override suspend fun getConversationId(messageId: String): String {
        val statement = androidx.room.c_2.a(1, "SELECT conversation_id FROM messages WHERE id = ?")
        statement.n(1, messageId)
        return androidx.room.c_2.d(
            __db,
            false,
            CancellationSignal(),
            MessageQueryCallable(this, statement, 0),
        )
    }

    override suspend fun markMessageDeleted(
        deletedAt: u_2,
        messageId: String,
    ) {
        androidx.room.c_2.c(__db, MessageTimestampCallable(this, deletedAt, messageId, 0))
    }

    override suspend fun updateConversationTimestamp(
        updatedAt: u_2?,
        conversationId: String,
    ) {
        // Passing null clears updated_at; deleteMessage does this once a conversation has no user
        // messages left.
        androidx.room.c_2.c(__db, MessageTimestampCallable(this, updatedAt, conversationId, 1))
    }

    // Fills each message's attachment list; key sets above 999 are fetched in chunks.
    fun loadAttachments(attachmentsByMessageId: androidx.collection.f_2<String, ArrayList<AttachmentEntity>>) {
        val attachmentsByMessageIdKeys = attachmentsByMessageId.keys
        // No keys means no list to fill, so no query is run.
        if (attachmentsByMessageIdKeys.isEmpty()) {
            return
        }
        // Each key takes one bound parameter, and 999 is SQLite's default per-statement parameter
        // limit, so larger maps take the chunked path instead of this single query.
        if (attachmentsByMessageId.size > 999) {
            nc.t1.E(
                attachmentsByMessageId,
                true,
                DensityLambda(1, this),
            )
            return
        }
        val _stringBuilder =
            androidx.navigation.g0_2.u(
                "SELECT `id`,`message_id`,`conversation_id`,`type`,`url`,`file_path`,`revised_prompt` FROM `message_attachments` WHERE `message_id` IN (",
            )
        val _inputSize = attachmentsByMessageIdKeys.size
        org.slf4j.helpers.h_2.d(_inputSize, _stringBuilder)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        val _stmt = androidx.room.c_2.a(_inputSize, _sql)
        var _argIndex = 1

        // Bind indices start at 1 and follow the key iteration order, one per key, so exactly
        // _inputSize arguments are bound.
        for (item in attachmentsByMessageIdKeys) {
            _stmt.n(_argIndex, item)
            _argIndex++
        }

        val _stmtResult = n0.b_2.H(__db, _stmt, false)

        try {
            val _itemKeyIndex = hf.a_2.u(_stmtResult, "message_id")
            // Without a message_id column no row can be matched to a list, so every list is left
            // unchanged.
            if (_itemKeyIndex == -1) {
                return
            }

            while (_stmtResult.moveToNext()) {
                val _key = _stmtResult.getString(_itemKeyIndex)
                // Rows whose message_id is not a key in the map are skipped.
                val _tmpRelation = attachmentsByMessageId.get(_key)

                if (_tmpRelation != null) {
                    // Columns are read by position, 0 to 6, in the SELECT order above; changing
                    // that column list means changing these indices too.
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

                    // Appends; whatever the list already held is kept.
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            // Closed in finally so the cursor is released on the early return and on any exception
            // while reading rows.
            _stmtResult.close()
        }
    }
}
