package ai.echo.core.database.dao

import androidx.room.RoomDatabase
import converters.TypeConverters
import entity.ConversationEntity
import entity.MessageEntity

/**
 * kind selects both SQL and binding: 0 writes conversations, 1 messages via ConversationDao2, 2
 * messages via MessageDaoImpl.
 */
class EntityInsertAdapter : androidx.room.e_2<Any> {
    val kind: Int
    val dao: Any

    constructor(database: RoomDatabase, dao: ConversationDao2, kind: Int) : super(database) {
        this.kind = kind
        this.dao = dao
    }

    /**
     * This constructor always uses kind 2, the messages binder.
     */
    constructor(database: RoomDatabase, dao: MessageDaoImpl) : super(database) {
        this.kind = 2
        this.dao = dao
    }

    /**
     * OR ABORT makes a constraint conflict fail the statement with an error instead of replacing
     * the existing row.
     */
    override fun c(): String = when (kind) {
        0 -> "INSERT OR ABORT INTO `conversations` (`id`,`title`,`color_type`,`length_exceeded`,`created_at`,`updated_at`,`deleted_at`) VALUES (?,?,?,?,?,?,?)"
        1 -> "INSERT OR ABORT INTO `messages` (`id`,`conversation_id`,`role`,`content`,`status`,`created_at`,`deleted_at`) VALUES (?,?,?,?,?,?,?)"
        else -> "INSERT OR ABORT INTO `messages` (`id`,`conversation_id`,`role`,`content`,`status`,`created_at`,`deleted_at`) VALUES (?,?,?,?,?,?,?)"
    }

    /**
     * Bind indexes are 1-based and must follow the column order in c(); all seven placeholders are
     * always bound.
     */
    override fun e(statement: androidx.sqlite.db.framework.h_2, entity: Any) {
        when (kind) {
            0 -> {
                val conversation = entity as ConversationEntity
                statement.n(1, conversation.id)
                val title = conversation.title
                if (title == null) {
                    statement.x(2)
                } else {
                    statement.n(2, title)
                }
                statement.C(conversation.colorType.toLong(), 3)
                // The boolean is stored as an integer: true becomes 1, false 0.
                statement.C((if (conversation.lengthExceeded) 1 else 0).toLong(), 4)
                val converters = (dao as ConversationDao2).converters
                // A null timestamp is bound as SQL NULL rather than a number.
                val createdAt = TypeConverters.toTimestamp(conversation.createdAt)
                if (createdAt == null) {
                    statement.x(5)
                } else {
                    statement.C(createdAt, 5)
                }
                val updatedAt = TypeConverters.toTimestamp(conversation.updatedAt)
                if (updatedAt == null) {
                    statement.x(6)
                } else {
                    statement.C(updatedAt, 6)
                }
                val deletedAt = TypeConverters.toTimestamp(conversation.deletedAt)
                if (deletedAt == null) {
                    statement.x(7)
                } else {
                    statement.C(deletedAt, 7)
                }
            }
            // dao must be a ConversationDao2 here and a MessageDaoImpl for kind 2, or the cast
            // throws.
            1 -> {
                val message = entity as MessageEntity
                statement.n(1, message.id)
                statement.n(2, message.conversationId)
                statement.n(3, message.role)
                statement.n(4, message.content)
                statement.n(5, message.status)
                val converters = (dao as ConversationDao2).converters
                val createdAt = TypeConverters.toTimestamp(message.createdAt)
                if (createdAt == null) {
                    statement.x(6)
                } else {
                    statement.C(createdAt, 6)
                }
                val deletedAt = TypeConverters.toTimestamp(message.deletedAt)
                if (deletedAt == null) {
                    statement.x(7)
                } else {
                    statement.C(deletedAt, 7)
                }
            }
            else -> {
                val message = entity as MessageEntity
                statement.n(1, message.id)
                statement.n(2, message.conversationId)
                statement.n(3, message.role)
                statement.n(4, message.content)
                statement.n(5, message.status)
                val converters = (dao as MessageDaoImpl).converters
                val createdAt = TypeConverters.toTimestamp(message.createdAt)
                if (createdAt == null) {
                    statement.x(6)
                } else {
                    statement.C(createdAt, 6)
                }
                val deletedAt = TypeConverters.toTimestamp(message.deletedAt)
                if (deletedAt == null) {
                    statement.x(7)
                } else {
                    statement.C(deletedAt, 7)
                }
            }
        }
    }
}
