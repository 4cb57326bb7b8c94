/*
 * Wraps a Dp height in an inline class, with a zero-height constant.
 */
package measure

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A measured height, as the chat screen passes its bars' heights around (written from its calls). */
@JvmInline
value class MeasuredHeight(val value: Dp) {
    companion object {
        val Zero = MeasuredHeight(0.dp)
    }
}
