/*
 * Gives Room's EntityInsertionAdapter an INSERT statement and per-row binding for conversations or
 * messages. Room builds the statement from createQuery, then calls bind once for each entity it
 * inserts. Both methods switch on the kind fixed at construction. The dao is held as Any and cast
 * per kind only to reach its converters, so the constructor used decides which converters bind a
 * row.
 */
package ai.echo.core.database.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import entity.ConversationEntity
import entity.MessageEntity

/**
 * kind selects both SQL and binding: 0 writes conversations, 1 messages via ConversationDao2, 2
 * messages via MessageDao_Impl.
 */
class EntityInsertAdapter : EntityInsertionAdapter<Any> {
    /**
     * Fixed for the adapter's life; ConversationDao2's fields pass 0 or 1 through the first
     * constructor.
     */
    val kind: Int
    val dao: Any

    constructor(database: RoomDatabase, dao: ConversationDao2, kind: Int) : super(database) {
        this.kind = kind
        this.dao = dao
    }

    /**
     * Always kind 2, so a MessageDao_Impl adapter can never reach the conversations branch.
     */
    constructor(database: RoomDatabase, dao: MessageDao_Impl) : super(database) {
        this.kind = 2
        this.dao = dao
    }

    /**
     * OR ABORT makes a row that breaks a constraint, such as a duplicate id, fail its statement
     * with an exception; the row is not replaced or skipped. Kinds 1 and 2 share the same messages
     * SQL.
     */
    override fun createQuery(): String = when (kind) {
        0 -> "INSERT OR ABORT INTO `conversations` (`id`,`title`,`color_type`,`length_exceeded`,`created_at`,`updated_at`,`deleted_at`) VALUES (?,?,?,?,?,?,?)"
        1 -> "INSERT OR ABORT INTO `messages` (`id`,`conversation_id`,`role`,`content`,`status`,`created_at`,`deleted_at`) VALUES (?,?,?,?,?,?,?)"
        else -> "INSERT OR ABORT INTO `messages` (`id`,`conversation_id`,`role`,`content`,`status`,`created_at`,`deleted_at`) VALUES (?,?,?,?,?,?,?)"
    }

    /**
     * Bind indexes are 1-based and must follow the column order in createQuery(); all seven placeholders are
     * always bound.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (kind) {
            0 -> {
                val conversation = entity as ConversationEntity
                statement.bindString(1, conversation.id)
                val title = conversation.title
                if (title == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, title)
                }
                // colorType is widened to Long because bindLong takes a long.
                statement.bindLong(3, conversation.colorType.toLong())
                // The Boolean is stored as an integer, 1 for true and 0 for false.
                statement.bindLong(4, (if (conversation.lengthExceeded) 1 else 0).toLong())
                val converters = (dao as ConversationDao2).converters
                // Each timestamp column takes whatever the converter returns, and a null result is
                // written as SQL NULL.
                val createdAt = converters.toTimestamp(conversation.createdAt)
                if (createdAt == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, createdAt)
                }
                val updatedAt = converters.toTimestamp(conversation.updatedAt)
                if (updatedAt == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, updatedAt)
                }
                val deletedAt = converters.toTimestamp(conversation.deletedAt)
                if (deletedAt == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, deletedAt)
                }
            }
            // dao must be a ConversationDao2 here and a MessageDao_Impl for kind 2, or the cast
            // throws.
            1 -> {
                val message = entity as MessageEntity
                // The five text columns are bound with bindString and never as NULL.
                statement.bindString(1, message.id)
                statement.bindString(2, message.conversationId)
                statement.bindString(3, message.role)
                statement.bindString(4, message.content)
                statement.bindString(5, message.status)
                val converters = (dao as ConversationDao2).converters
                val createdAt = converters.toTimestamp(message.createdAt)
                if (createdAt == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, createdAt)
                }
                val deletedAt = converters.toTimestamp(message.deletedAt)
                if (deletedAt == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, deletedAt)
                }
            }
            else -> {
                // Same columns and order as kind 1; only the source of the converters differs.
                val message = entity as MessageEntity
                statement.bindString(1, message.id)
                statement.bindString(2, message.conversationId)
                statement.bindString(3, message.role)
                statement.bindString(4, message.content)
                statement.bindString(5, message.status)
                val converters = (dao as MessageDao_Impl).__converters
                val createdAt = converters.toTimestamp(message.createdAt)
                if (createdAt == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, createdAt)
                }
                val deletedAt = converters.toTimestamp(message.deletedAt)
                if (deletedAt == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, deletedAt)
                }
            }
        }
    }
}
