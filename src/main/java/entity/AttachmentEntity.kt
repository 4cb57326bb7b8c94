package entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

/** Row of `message_attachments`: an image kept either at a remote url or in a local file. */
@Entity(tableName = "message_attachments")
data class AttachmentEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: String = UUID.randomUUID().toString(),
    @ColumnInfo(name = "message_id")
    val messageId: String,
    @ColumnInfo(name = "conversation_id")
    val conversationId: String,
    @ColumnInfo(name = "type")
    val type: String = "image",
    @ColumnInfo(name = "url")
    val url: String? = null,
    @ColumnInfo(name = "file_path")
    val filePath: String? = null,
    @ColumnInfo(name = "revised_prompt")
    val revisedPrompt: String? = null,
)
