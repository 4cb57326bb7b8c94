// Not a library: the minifier's name e_2 for Compose's DrawScope, and the DrawScope members that the
// decompiled Kotlin calls under their minified names (colors come as packed Longs).
@file:JvmName("e_2Members")

package androidx.compose.ui.graphics.drawscope

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.Dp

typealias e_2 = DrawScope

/**
 * drawCircle(color, radius, center, ...) as its `$default` call: [mask] bit 1 leaves the radius at
 * size.minDimension / 2, bit 2 the center at the scope's center; alpha, style, color filter and
 * blend mode (bits 3 to 6, whose arguments R8 dropped) are always left at their defaults.
 */
fun DrawScope.Companion.R(scope: DrawScope, color: Long, radius: Float, center: Long, mask: Int) {
    // Any mask that passes alpha, style, color filter or blend mode throws
    // IllegalArgumentException in this stub, because it takes no arguments for them;
    // DrawScope.drawCircle accepts all four, so here they are always its defaults.
    require(mask and 0x78 == 0x78) { "drawCircle: only color, radius and center are passed" }
    scope.drawCircle(
        color = Color(color.toULong()),
        radius = if (mask and 2 != 0) scope.size.minDimension / 2.0f else radius,
        center = if (mask and 4 != 0) scope.center else Offset(Float.fromBits((center ushr 32).toInt()), Float.fromBits(center.toInt())),
    )
}

/** Dp.toPx(): [dp] dp in pixels at this scope's density. */
fun DrawScope.y(dp: Float): Float = Dp(dp).toPx()

/** drawContext */
fun DrawScope.D(): DrawContext = drawContext

/** drawPath(path, color, style = [style]) */
fun DrawScope.F(path: Path, color: Long, style: DrawStyle) = drawPath(path, Color(color.toULong()), style = style)

/** size, packed: width in the high 32 bits, height in the low 32 bits (CanvasDrawScope.getSize). */
fun DrawScope.a(): Long = (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xFFFFFFFFL)

/** drawContext (CanvasDrawScope's field) */
val DrawScope.b: DrawContext get() = drawContext
