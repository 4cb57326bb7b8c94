// Not a library: the decompiled Java's name for compose ui-unit's DpOffset(x, y) (Dp.kt), which Java
// cannot call by its mangled name; toDpOffset returns the DpOffset packed (x's bits high, y's low).
package geometry

import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

object ComposeUtils {
    /** DpOffset(x.dp, y.dp), packed */
    @JvmStatic
    fun toDpOffset(x: Float, y: Float): Long {
        val offset = DpOffset(x.dp, y.dp)
        return (offset.x.value.toRawBits().toLong() shl 32) or (offset.y.value.toRawBits().toLong() and 0xffffffffL)
    }
}
