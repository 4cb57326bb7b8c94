/*
 * Gives Room the version-4 chat schema. Room calls it to build the tables for a new file, to
 * remove them when it resets the schema, and around each open and migration. Create and open
 * events are passed on to the database object so its own callbacks run. Validation rebuilds the
 * expected table descriptions from compact column specs and compares them with what is on disk.
 */
package ai.echo.core.database

import androidx.room.RoomMasterTable
import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room open-helper delegate of [EchoDatabase_Impl], schema version 4: creates, drops and checks
 * the five tables, and hands open/create events back to the database.
 */
class DatabaseCallback(private val database: EchoDatabase_Impl) : RoomOpenHelper.Delegate(4) {
    /**
     * Builds the five tables, then Room's master table with IDENTITY_HASH, which Room reads back
     * on later opens to judge whether the file matches this schema.
     */
    override fun createAllTables(db: SupportSQLiteDatabase) {
        // Timestamps are INTEGER epoch milliseconds, as Converters writes them; the nullable ones,
        // updated_at and deleted_at, hold NULL when unset.
        db.execSQL("CREATE TABLE IF NOT EXISTS `conversations` (`id` TEXT NOT NULL, `title` TEXT, `color_type` INTEGER NOT NULL, `length_exceeded` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER, `deleted_at` INTEGER, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`id` TEXT NOT NULL, `conversation_id` TEXT NOT NULL, `role` TEXT NOT NULL, `content` TEXT NOT NULL, `status` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `deleted_at` INTEGER, PRIMARY KEY(`id`))")
        // chatbots is keyed by conversation_id, not id. So each conversation has at most one
        // chatbot row, while one chatbot id may repeat across conversations.
        db.execSQL("CREATE TABLE IF NOT EXISTS `chatbots` (`conversation_id` TEXT NOT NULL, `id` TEXT NOT NULL, `name` TEXT NOT NULL, `small_icon_dark` TEXT, `small_icon_light` TEXT, `image` TEXT, PRIMARY KEY(`conversation_id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `conversation_analytics` (`conversation_id` TEXT NOT NULL, `open_count` INTEGER NOT NULL, `opened_from` TEXT NOT NULL, `rank` INTEGER NOT NULL, PRIMARY KEY(`conversation_id`))")
        // No table declares foreign keys, so SQLite does not check that message and conversation
        // ids refer to existing rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `message_attachments` (`id` TEXT NOT NULL, `message_id` TEXT NOT NULL, `conversation_id` TEXT NOT NULL, `type` TEXT NOT NULL, `url` TEXT, `file_path` TEXT, `revised_prompt` TEXT, PRIMARY KEY(`id`))")
        db.execSQL(RoomMasterTable.CREATE_QUERY)
        db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH))
    }

    /**
     * Drops the same five tables, then lets the database object react through onTablesDropped.
     */
    override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `conversations`")
        db.execSQL("DROP TABLE IF EXISTS `messages`")
        db.execSQL("DROP TABLE IF EXISTS `chatbots`")
        db.execSQL("DROP TABLE IF EXISTS `conversation_analytics`")
        db.execSQL("DROP TABLE IF EXISTS `message_attachments`")
        database.onTablesDropped(db)
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
        database.onDatabaseCreated(db)
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        database.onDatabaseOpened(db)
    }

    /**
     * Removes Room's FTS sync triggers before migrating; this schema declares no FTS tables.
     */
    override fun onPreMigrate(db: SupportSQLiteDatabase) {
        androidx.room.util.dropFtsSyncTriggers(db)
    }

    override fun onPostMigrate(db: SupportSQLiteDatabase) {
    }

    /**
     * Compares each expected table with what TableInfo reads from the open file. It stops at the
     * first difference and reports both descriptions; the result is valid only when all five
     * match.
     */
    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val tables = listOf(
            table("conversations", "id" to "TEXT!1", "title" to "TEXT", "color_type" to "INTEGER!",
                "length_exceeded" to "INTEGER!", "created_at" to "INTEGER!", "updated_at" to "INTEGER",
                "deleted_at" to "INTEGER"),
            table("messages", "id" to "TEXT!1", "conversation_id" to "TEXT!", "role" to "TEXT!",
                "content" to "TEXT!", "status" to "TEXT!", "created_at" to "INTEGER!", "deleted_at" to "INTEGER"),
            table("chatbots", "conversation_id" to "TEXT!1", "id" to "TEXT!", "name" to "TEXT!",
                "small_icon_dark" to "TEXT", "small_icon_light" to "TEXT", "image" to "TEXT"),
            table("conversation_analytics", "conversation_id" to "TEXT!1", "open_count" to "INTEGER!",
                "opened_from" to "TEXT!", "rank" to "INTEGER!"),
            table("message_attachments", "id" to "TEXT!1", "message_id" to "TEXT!", "conversation_id" to "TEXT!",
                "type" to "TEXT!", "url" to "TEXT", "file_path" to "TEXT", "revised_prompt" to "TEXT"),
        )
        for (expected in tables) {
            val existing = TableInfo.read(db, expected.name)
            // The expected foreign key and index sets are empty, so a table on disk that has
            // foreign keys or indices does not match either.
            if (expected != existing) {
                return RoomOpenHelper.ValidationResult(false,
                    "${expected.name}(${expected.name}).\n Expected:\n$expected\n Found:\n$existing")
            }
        }
        return RoomOpenHelper.ValidationResult(true, null)
    }

    /** A column spec is its type, "!" for NOT NULL, then its primary key position if any. */
    private fun table(name: String, vararg columns: Pair<String, String>): TableInfo {
        val map = HashMap<String, TableInfo.Column>()
        for ((column, spec) in columns) {
            val type = spec.substringBefore('!')
            val notNull = spec.contains('!')
            // Trace: "TEXT!1" gives NOT NULL TEXT at key position 1. "INTEGER!" leaves an empty
            // suffix, so position 0. "TEXT" has no '!', so substringAfter returns "0" and the
            // column is nullable.
            val primaryKeyPosition = spec.substringAfter('!', "0").ifEmpty { "0" }.toInt()
            map[column] = TableInfo.Column(column, type, notNull, primaryKeyPosition, null, TableInfo.CREATED_FROM_ENTITY)
        }
        return TableInfo(name, map, HashSet(), HashSet())
    }

    companion object {
        /**
         * createAllTables writes it into Room's master table; Room compares the stored hash on
         * later opens.
         */
        const val IDENTITY_HASH = "4f80ee16ee825eeb92c0662994c08328"
    }
}
