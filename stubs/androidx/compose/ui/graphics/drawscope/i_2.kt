// Not a library: the minifier's name i_2 for Compose's Stroke, built by the decompiled code through its
// `$default` constructor (R8 dropped the trailing pathEffect argument).
@file:JvmName("i_2Members")

package androidx.compose.ui.graphics.drawscope

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin

typealias i_2 = Stroke

/**
 * Stroke(width, miter, cap, join, pathEffect = null): [mask] bits 0 to 3 leave width (0), miter (4),
 * cap (Butt) and join (Miter) at their defaults; the path effect is always the default, null.
 */
fun i_2(width: Float, miter: Float, cap: Int, join: Int, mask: Int): Stroke {
    // A mask that passes a path effect throws in this stub, while Stroke takes a PathEffect
    // argument; the Stroke built here always has a null path effect.
    require(mask and 0x10 != 0) { "Stroke: pathEffect is not passed" }
    return Stroke(
        width = if (mask and 1 != 0) Stroke.HairlineWidth else width,
        miter = if (mask and 2 != 0) Stroke.DefaultMiter else miter,
        cap = if (mask and 4 != 0) Stroke.DefaultCap else strokeCap(cap),
        join = if (mask and 8 != 0) Stroke.DefaultJoin else strokeJoin(join),
    )
}

private fun strokeCap(value: Int): StrokeCap = when (value) {
    0 -> StrokeCap.Butt
    1 -> StrokeCap.Round
    2 -> StrokeCap.Square
    else -> throw IllegalArgumentException("StrokeCap $value")
}

private fun strokeJoin(value: Int): StrokeJoin = when (value) {
    0 -> StrokeJoin.Miter
    1 -> StrokeJoin.Round
    2 -> StrokeJoin.Bevel
    else -> throw IllegalArgumentException("StrokeJoin $value")
}
