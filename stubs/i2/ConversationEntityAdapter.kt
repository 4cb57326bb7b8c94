// Not a library: the made-up holder name ConversationEntityAdapter (package i2) for foundation's
// RoundedCornerShape(size: Dp), the dialogs' default shape.
package i2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object ConversationEntityAdapter {
    /** RoundedCornerShape(size.dp) */
    fun create(size: Int): RoundedCornerShape = RoundedCornerShape(size.dp)
}
