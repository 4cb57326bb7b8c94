/*
 * Abstract Room database whose four accessor methods each return a DAO; the concrete subclass
 * builds those DAOs and provides the open helper Room uses.
 */
package ai.echo.core.database

import ai.echo.core.database.dao.AttachmentDao
import ai.echo.core.database.dao.ConversationAnalyticsDao
import ai.echo.core.database.dao.ConversationDao
import ai.echo.core.database.dao.MessageDao
import androidx.room.RoomDatabase

/** Room database holding conversations, messages, chatbots, attachments and conversation analytics. */
abstract class EchoDatabase : RoomDatabase() {
    abstract fun conversationDao(): ConversationDao

    abstract fun messageDao(): MessageDao

    abstract fun chatbotDao(): AttachmentDao

    abstract fun analyticsDao(): ConversationAnalyticsDao
}
