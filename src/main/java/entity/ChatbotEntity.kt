package entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** Row of `chatbots`: the chatbot a conversation was started with, one per conversation. */
@Entity(tableName = "chatbots")
data class ChatbotEntity(
    @PrimaryKey
    @ColumnInfo(name = "conversation_id")
    val conversationId: String,
    @ColumnInfo(name = "id")
    val id: String,
    @ColumnInfo(name = "name")
    val name: String,
    @ColumnInfo(name = "small_icon_dark")
    val smallIconDark: String?,
    @ColumnInfo(name = "small_icon_light")
    val smallIconLight: String?,
    @ColumnInfo(name = "image")
    val image: String?,
)
