/*
 * One function object whose id chooses what invoke does with its argument and the captured owner.
 * Ids 0 and 1 pass an ArrayMap to ConversationDao2.loadChatbots or
 * MessageDao_Impl.loadAttachments. Id 2 converts 56 dp to pixels, ids 21 and 22 render collection
 * elements and map entries as strings, and any other id appends a String to an ArrayList.
 */
package ai.echo.core.database.dao

import androidx.collection.ArrayMap
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import entity.AttachmentEntity
import entity.ChatbotEntity

class DensityLambda(
    val id: Int,
    val self: Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        val owner = self
        when (id) {
            0 -> {
                val map = p1 as ArrayMap<String, ChatbotEntity?>
                val conversationDao = owner as ConversationDao2
                conversationDao.loadChatbots(map)
                return unit
            }
            1 -> {
                val map = p1 as ArrayMap<String, ArrayList<AttachmentEntity>>
                val messageDao = owner as MessageDao_Impl
                messageDao.loadAttachments(map)
                return unit
            }
            2 -> {
                val density = owner as Density
                // At a density of 2.0 this returns 112.0 pixels.
                return with(density) { 56.dp.toPx() }
            }
            21 -> {
                // Printing a placeholder for the collection itself keeps toString from recursing
                // forever when a collection contains itself.
                return if (p1 === owner as kotlin.collections.AbstractCollection<*>) "(this Collection)" else p1.toString()
            }
            22 -> {
                val entry = p1 as Map.Entry<*, *>
                val map = owner as kotlin.collections.AbstractMap<*, *>
                val sb = StringBuilder()
                val key = entry.key
                val withKey = sb.append(if (key === map) "(this Map)" else key.toString()).append('=')
                val value = entry.value
                return withKey.append(if (value !== map) value.toString() else "(this Map)").toString()
            }
            else -> {
                val string = p1 as String
                (owner as ArrayList<String>).add(string)
                return unit
            }
        }
    }
}
