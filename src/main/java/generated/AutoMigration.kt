/*
 * The step value, not the version pair, picks the SQL, so callers must pass matching values.
 */
package generated

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room auto-migrations of EchoDatabase: 1 to 2 adds `conversation_analytics`, 2 to 3 adds
 * `message_attachments`, 3 to 4 adds the attachments' `revised_prompt` column.
 */
class AutoMigration(startVersion: Int, endVersion: Int, private val step: Int) : Migration(startVersion, endVersion) {
    /**
     * The no-argument form is the 3-to-4 step, which takes the else branch.
     */
    constructor() : this(3, 4, 2)

    override fun migrate(db: SupportSQLiteDatabase) {
        // The CREATE steps tolerate a table that already exists, but ADD COLUMN fails if
        // revised_prompt is already present.
        when (step) {
            0 -> db.execSQL("CREATE TABLE IF NOT EXISTS `conversation_analytics` (`conversation_id` TEXT NOT NULL, `open_count` INTEGER NOT NULL, `opened_from` TEXT NOT NULL, `rank` INTEGER NOT NULL, PRIMARY KEY(`conversation_id`))")
            // revised_prompt is absent here and is left to the last step.
            1 -> db.execSQL("CREATE TABLE IF NOT EXISTS `message_attachments` (`id` TEXT NOT NULL, `message_id` TEXT NOT NULL, `conversation_id` TEXT NOT NULL, `type` TEXT NOT NULL, `url` TEXT, `file_path` TEXT, PRIMARY KEY(`id`))")
            else -> db.execSQL("ALTER TABLE `message_attachments` ADD COLUMN `revised_prompt` TEXT DEFAULT NULL")
        }
    }
}
