package ai.echo.core.database.dao

import androidx.room.RoomDatabase

/**
 * Holds only the database; no queries are declared here.
 */
class AttachmentDao(
    val __db: RoomDatabase
)
