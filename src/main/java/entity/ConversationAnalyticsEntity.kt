package entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** Row of `conversation_analytics`: how often and from where a conversation was opened, and its rank. */
@Entity(tableName = "conversation_analytics")
data class ConversationAnalyticsEntity(
    @PrimaryKey
    @ColumnInfo(name = "conversation_id")
    val conversationId: String,
    @ColumnInfo(name = "open_count")
    val openCount: Int,
    @ColumnInfo(name = "opened_from")
    val openedFrom: String,
    @ColumnInfo(name = "rank")
    val rank: Int,
)
