/*
 * Writes a version 1 database file by hand, then opens it through the app's Room database so the
 * declared auto-migrations take it to version 4. The checks read back the row inserted with raw
 * SQL, write to the attachment and analytics tables that only the migrations create, and confirm
 * the final schema version. The order matters: the file must be complete and closed before the
 * component hands out the database.
 */
package ai.echo.core.database

import ai.echo.EchoApplication
import ai.echo.testing.StandIn
import android.database.sqlite.SQLiteDatabase
import app.di.AppComponent
import entity.AttachmentEntity
import entity.ConversationAnalyticsEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
class EchoDatabaseMigrationTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StandIn.start() }
    }

    @Test
    fun aVersionOneDatabaseIsMigratedByTheDeclaredAutoMigrations() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as EchoApplication
        val file = app.getDatabasePath("echo-database")
        // The file must not exist yet, so that the hand-made schema, and not one the app creates,
        // is what gets migrated.
        assertFalse(file.exists())
        // Version 1: the three tables before analytics and attachments, with one started conversation.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE `conversations` (`id` TEXT NOT NULL, `title` TEXT, `color_type` INTEGER NOT NULL, `length_exceeded` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER, `deleted_at` INTEGER, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE `messages` (`id` TEXT NOT NULL, `conversation_id` TEXT NOT NULL, `role` TEXT NOT NULL, `content` TEXT NOT NULL, `status` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `deleted_at` INTEGER, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE `chatbots` (`conversation_id` TEXT NOT NULL, `id` TEXT NOT NULL, `name` TEXT NOT NULL, `small_icon_dark` TEXT, `small_icon_light` TEXT, `image` TEXT, PRIMARY KEY(`conversation_id`))")
            db.execSQL("INSERT INTO conversations VALUES ('c1', 'Old chat', 1, 0, 1000, 2000, NULL)")
            db.execSQL("INSERT INTO messages VALUES ('m1', 'c1', 'user', 'hi', 'completed', 1500, NULL)")
            // The user_version of 1 is what Room reads as the starting version. Closing the file
            // with use() before Room opens it means the migration sees every statement above.
            db.version = 1
        }

        // The database is taken from the component only now, after the file is written, so Room
        // opens the prepared file instead of creating a new one.
        val database = ((app.generatedComponent() as AppComponent).database.get() as EchoDatabase)
        // The conversation inserted with raw SQL survives the migration with its title.
        assertEquals(listOf("Old chat"), database.conversationDao().observeConversations().first().map { it.conversation.title })
        // Inserting an attachment for "m1" works only if a migration added its table. It is read
        // back through the message it belongs to, so the link to "m1" and "c1" holds.
        database.messageDao().insertAttachments(AttachmentEntity(messageId = "m1", conversationId = "c1", revisedPrompt = "kept"))
        assertEquals("kept", database.messageDao().observeMessages("c1").first().single().attachments.single().revisedPrompt)
        // The analytics table likewise exists only after migration. The count below still sees
        // just the one old conversation.
        database.analyticsDao().insert(ConversationAnalyticsEntity("c1", 1, "history", 1))
        assertEquals(1, database.conversationDao().getCount().first())
        // Version 4 confirms the whole chain of auto-migrations ran.
        assertEquals(4, database.openHelper.readableDatabase.version)
    }
}
