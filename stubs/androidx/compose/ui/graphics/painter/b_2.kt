// Not a library: the minifier's name b_2 for Compose's Painter; b_2Kt is its Java face (Painter's
// intrinsicSize getter has a mangled name).
@file:JvmName("b_2Members")

package androidx.compose.ui.graphics.painter

import androidx.compose.ui.geometry.isUnspecified

typealias b_2 = Painter

/** The Java face of b_2 (Painter). */
object b_2Kt {
    /** Painter.intrinsicSize, packed: width in the high 32 bits, height in the low 32 bits. */
    @JvmStatic
    fun i(painter: Painter): Long {
        val size = painter.intrinsicSize
        if (size.isUnspecified) return 0x7FC000007FC00000L // Size.Unspecified
        return (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
