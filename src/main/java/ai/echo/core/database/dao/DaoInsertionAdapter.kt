/*
 * A single insertion adapter serves three tables, and its kind value selects both the SQL and the
 * bindings. createQuery and bind switch on the same kind, so each column order in the SQL matches
 * the bind indices. Kind 0 replaces a conflicting analytics row, while chatbots and attachments
 * use ABORT, so a conflict fails the insert. Entities arrive typed as Any, so an entity that does
 * not match the kind fails its cast in bind.
 */
package ai.echo.core.database.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import entity.AttachmentEntity
import entity.ChatbotEntity
import entity.ConversationAnalyticsEntity

/** Insertion adapter whose [kind] selects the table: 0 analytics, 1 chatbots, otherwise attachments. */
class DaoInsertionAdapter(database: RoomDatabase, val kind: Int) :
        EntityInsertionAdapter<Any>(database) {
    override fun createQuery(): String = when (kind) {
        // OR REPLACE deletes the row that conflicts on a key and inserts the new one, so re-saving
        // analytics for a conversation overwrites it.
        0 -> "INSERT OR REPLACE INTO `conversation_analytics` (`conversation_id`,`open_count`,`opened_from`,`rank`) VALUES (?,?,?,?)"
        // OR ABORT stops the statement on a constraint conflict and surfaces it as an exception,
        // leaving the existing row intact.
        1 -> "INSERT OR ABORT INTO `chatbots` (`conversation_id`,`id`,`name`,`small_icon_dark`,`small_icon_light`,`image`) VALUES (?,?,?,?,?,?)"
        else -> "INSERT OR ABORT INTO `message_attachments` (`id`,`message_id`,`conversation_id`,`type`,`url`,`file_path`,`revised_prompt`) VALUES (?,?,?,?,?,?,?)"
    }

    /**
     * Bind indices are 1-based and follow the column order in createQuery, for example index 3 is
     * opened_from for kind 0.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (kind) {
            0 -> {
                val _tmp = entity as ConversationAnalyticsEntity
                statement.bindString(1, _tmp.conversationId)
                // The Int values are widened with toLong because bindLong is the only integer
                // binder.
                statement.bindLong(2, _tmp.openCount.toLong())
                statement.bindString(3, _tmp.openedFrom)
                statement.bindLong(4, _tmp.rank.toLong())
            }
            1 -> {
                val _tmp = entity as ChatbotEntity
                statement.bindString(1, _tmp.conversationId)
                statement.bindString(2, _tmp.id)
                statement.bindString(3, _tmp.name)
                // bindString takes a non-null String, so each nullable column is bound explicitly
                // with bindNull when empty.
                val _tmpSmallIconDark = _tmp.smallIconDark
                if (_tmpSmallIconDark == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, _tmpSmallIconDark)
                }
                val _tmpSmallIconLight = _tmp.smallIconLight
                if (_tmpSmallIconLight == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, _tmpSmallIconLight)
                }
                val _tmpImage = _tmp.image
                if (_tmpImage == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, _tmpImage)
                }
            }
            else -> {
                // This branch catches every kind other than 0 and 1, so kind 2 or 7 alike write
                // attachments.
                val _tmp = entity as AttachmentEntity
                statement.bindString(1, _tmp.id)
                statement.bindString(2, _tmp.messageId)
                statement.bindString(3, _tmp.conversationId)
                statement.bindString(4, _tmp.type)
                val _tmpUrl = _tmp.url
                if (_tmpUrl == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, _tmpUrl)
                }
                val _tmpFilePath = _tmp.filePath
                if (_tmpFilePath == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, _tmpFilePath)
                }
                val _tmpRevisedPrompt = _tmp.revisedPrompt
                if (_tmpRevisedPrompt == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, _tmpRevisedPrompt)
                }
            }
        }
    }
}
