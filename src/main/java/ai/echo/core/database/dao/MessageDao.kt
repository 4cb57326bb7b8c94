/*
 * Stores, updates, soft-deletes and observes chat messages and their attachments for one
 * conversation at a time, and keeps the owning conversation's updated_at in step. insertMessage
 * and deleteMessage are transactional multi-step methods built from the protected single-statement
 * queries below them, so each write and its timestamp change commit or roll back together.
 * Deletion only stamps deleted_at, so the per-conversation reads filter on it, while the global
 * user counts do not.
 */
package ai.echo.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import entity.AttachmentEntity
import entity.MessageEntity
import entity.MessageWithParts
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

@Dao
abstract class MessageDao {
    @Transaction
    @Query(
        """
            SELECT * FROM messages
            WHERE conversation_id = ? AND deleted_at IS NULL
            ORDER BY created_at
        """,
    )
    abstract fun observeMessages(conversationId: String): Flow<List<MessageWithParts>>

    /**
     * Any string is accepted; setting or clearing the role 'user' changes what both
     * countUserMessages overloads return.
     */
    @Query("UPDATE messages SET role = :role WHERE id = :messageId")
    abstract suspend fun updateMessageRole(
        messageId: String,
        role: String,
    )

    /**
     * Counts only non-deleted 'user' rows of one conversation; deleteMessage relies on this to
     * decide when to clear the conversation timestamp.
     */
    @Query(
        """
            SELECT COUNT(id) FROM messages
            WHERE conversation_id = ? AND deleted_at IS NULL AND role = 'user'
        """,
    )
    abstract suspend fun countUserMessages(conversationId: String): Int

    @Query("UPDATE messages SET conversation_id = :conversationId WHERE id = :messageId")
    abstract suspend fun updateConversationId(
        messageId: String,
        conversationId: String,
    )

    /**
     * REPLACE means an attachment whose primary key already exists overwrites the stored row
     * instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAttachments(vararg attachments: AttachmentEntity)

    @Transaction
    open suspend fun insertMessage(
        message: MessageEntity,
        attachments: List<AttachmentEntity>?,
    ) {
        insertMessageEntity(message)
        // A null list skips the attachment insert, while an empty list still makes the call with
        // zero items.
        if (attachments != null) {
            insertAttachments(*attachments.toTypedArray())
        }
        // Runs after the inserts so the conversation is only touched once the message is written;
        // updated_at becomes the current time on every insert.
        updateConversationTimestamp(Clock.System.now(), message.conversationId)
    }

    @Insert
    protected abstract suspend fun insertMessageEntity(message: MessageEntity)

    // Marks the message deleted; once the conversation has no user messages left its timestamp is cleared.
    @Transaction
    open suspend fun deleteMessage(messageId: String) {
        // Example: a conversation holds one user message and one reply; deleting the user message
        // leaves the count at 0, so updated_at becomes null even though the reply remains.
        val conversationId = getConversationId(messageId)
        markMessageDeleted(Clock.System.now(), messageId)
        if (countUserMessages(conversationId) == 0) {
            updateConversationTimestamp(null, conversationId)
        }
    }

    @Query("SELECT conversation_id FROM messages WHERE id = ?")
    protected abstract suspend fun getConversationId(messageId: String): String

    @Query("UPDATE messages SET deleted_at = :deletedAt WHERE id = :messageId")
    protected abstract suspend fun markMessageDeleted(
        deletedAt: Instant,
        messageId: String,
    )

    /**
     * A null updatedAt writes SQL NULL, which is how deleteMessage clears the timestamp.
     */
    @Query("UPDATE conversations SET updated_at = :updatedAt WHERE id = :conversationId")
    protected abstract suspend fun updateConversationTimestamp(
        updatedAt: Instant?,
        conversationId: String,
    )

    @Query("UPDATE messages SET content = :content WHERE id = :messageId")
    abstract suspend fun updateContent(
        messageId: String,
        content: String,
    )

    /**
     * Example: content "Hel" with text "lo" becomes "Hello"; in SQLite NULL || text is NULL, so a
     * NULL content stays NULL.
     */
    @Query("UPDATE messages SET content = content || :text WHERE id = :messageId")
    abstract suspend fun appendContent(
        messageId: String,
        text: String,
    )

    @Query("UPDATE messages SET status = :status WHERE id = :messageId")
    abstract suspend fun updateStatus(
        messageId: String,
        status: String,
    )

    // The newest message of the conversation that is not deleted, whatever its role.
    @Transaction
    @Query(
        """
            SELECT * FROM messages
            WHERE conversation_id = ? AND deleted_at IS NULL
            ORDER BY created_at DESC LIMIT 1
        """,
    )
    abstract suspend fun getLastMessage(conversationId: String): MessageWithParts?

    // Every user message ever sent, deleted ones included.
    @Query("SELECT COUNT(id) FROM messages WHERE role = 'user'")
    abstract suspend fun countUserMessages(): Int

    /**
     * Like countUserMessages() it includes deleted rows, and it re-emits on every change to the
     * messages table, even when the count is unchanged.
     */
    @Query("SELECT COUNT(id) FROM messages WHERE role = 'user'")
    abstract fun getUserMessageCountFlow(): Flow<Int>
}
