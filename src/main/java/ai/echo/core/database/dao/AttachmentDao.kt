package ai.echo.core.database.dao

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import entity.AttachmentEntity

/**
 * Reads single message attachments by id.
 */
class AttachmentDao(
    val __db: RoomDatabase
) {
    // Task 6 throws when no attachment has this id.
    suspend fun getById(id: String): AttachmentEntity {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM message_attachments WHERE id = ?", 1)
        query.bindString(1, id)
        return CoroutinesRoom.execute(__db, false, CancellationSignal(), DaoTask(6, this, query)) as AttachmentEntity
    }
}
