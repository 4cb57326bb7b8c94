// Not a library: the decompiled Java's name for compose ui-geometry's Offset, a value class that a
// gesture callback (Function1) receives boxed. of unboxes it to its packed value (x in the high 32
// bits, y in the low 32, each a float's bits); getX / getY are Offset.x / Offset.y of a packed value.
package pointer

import androidx.compose.ui.geometry.Offset

class PointerPosition(@JvmField val packedValue: Long) {
    companion object {
        /** The boxed Offset [offset], by its packed value */
        @JvmStatic
        fun of(offset: Any?): PointerPosition {
            val position = offset as Offset
            return PointerPosition((position.x.toRawBits().toLong() shl 32) or (position.y.toRawBits().toLong() and 0xffffffffL))
        }

        /** Offset.x */
        @JvmStatic
        fun getX(packedValue: Long): Float = Float.fromBits((packedValue shr 32).toInt())

        /** Offset.y */
        @JvmStatic
        fun getY(packedValue: Long): Float = Float.fromBits(packedValue.toInt())
    }
}
