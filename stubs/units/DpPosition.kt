// Not a library: the decompiled Java's name for compose ui-unit's DpOffset as a boxed value (a value
// class, which Java cannot box by its mangled box-impl); box turns a packed DpOffset back into it.
package units

import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

object DpPosition {
    /** DpOffset.box-impl: the DpOffset of a packed value (x's bits high, y's low) */
    @JvmStatic
    fun box(packedValue: Long): Any =
        DpOffset(Float.fromBits((packedValue shr 32).toInt()).dp, Float.fromBits(packedValue.toInt()).dp)
}
