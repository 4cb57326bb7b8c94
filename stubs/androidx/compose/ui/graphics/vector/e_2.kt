// Not a library: the minifier's name e_2 for Compose's ImageVector.Builder: the decompiled code builds one
// through its `$default` constructor (e_2(...) is invoke here), adds paths through e_2.b (R8's outline of
// the `path { }` builder call) and finishes it with c().
@file:JvmName("e_2Members")

package androidx.compose.ui.graphics.vector

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.unit.Dp

object e_2 {
    /**
     * ImageVector.Builder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor,
     * tintBlendMode, autoMirror): [mask] bits 5 to 7 leave tintColor (Unspecified), tintBlendMode (SrcIn)
     * and autoMirror (false) at their defaults; the first five are always passed.
     */
    operator fun invoke(
        name: String,
        defaultWidth: Float,
        defaultHeight: Float,
        viewportWidth: Float,
        viewportHeight: Float,
        tintColor: Long,
        tintBlendMode: Int,
        autoMirror: Boolean,
        mask: Int,
    ): ImageVector.Builder {
        // Any of the low five mask bits set throws in this stub, so a call that leaves the name at
        // its default fails here; ImageVector.Builder fills in its own default name instead.
        require(mask and 0x1f == 0) { "ImageVector.Builder: name, sizes and viewport are always passed" }
        return ImageVector.Builder(
            name = name,
            defaultWidth = Dp(defaultWidth),
            defaultHeight = Dp(defaultHeight),
            viewportWidth = viewportWidth,
            viewportHeight = viewportHeight,
            tintColor = if (mask and 0x20 != 0) Color.Unspecified else Color(tintColor.toULong()),
            tintBlendMode = if (mask and 0x40 != 0) BlendMode.SrcIn else blendMode(tintBlendMode),
            autoMirror = if (mask and 0x80 != 0) false else autoMirror,
        )
    }

    /**
     * ImageVector.Builder.addPath(pathData, pathFillType, name = "", fill, fillAlpha, stroke, strokeAlpha,
     * strokeLineWidth, strokeLineCap, strokeLineJoin, strokeLineMiter), trim path at its defaults: the
     * `path(...) { }` call of the vector DSL. [pathData] is a list of PathNode.
     */
    @JvmStatic
    fun b(
        builder: ImageVector.Builder,
        pathData: List<*>,
        pathFillType: Int,
        fill: Brush?,
        fillAlpha: Float,
        stroke: Brush?,
        strokeAlpha: Float,
        strokeLineWidth: Float,
        strokeLineCap: Int,
        strokeLineJoin: Int,
        strokeLineMiter: Float,
    ): ImageVector.Builder {
        // The path name and the three trim values are always addPath's defaults in this stub,
        // while ImageVector.Builder.addPath lets a caller set each of them.
        @Suppress("UNCHECKED_CAST")
        return builder.addPath(
            pathData = pathData as List<PathNode>,
            pathFillType = when (pathFillType) {
                0 -> PathFillType.NonZero
                1 -> PathFillType.EvenOdd
                else -> throw IllegalArgumentException("PathFillType $pathFillType")
            },
            name = DefaultPathName,
            fill = fill,
            fillAlpha = fillAlpha,
            stroke = stroke,
            strokeAlpha = strokeAlpha,
            strokeLineWidth = strokeLineWidth,
            strokeLineCap = when (strokeLineCap) {
                0 -> StrokeCap.Butt
                1 -> StrokeCap.Round
                2 -> StrokeCap.Square
                else -> throw IllegalArgumentException("StrokeCap $strokeLineCap")
            },
            strokeLineJoin = when (strokeLineJoin) {
                0 -> StrokeJoin.Miter
                1 -> StrokeJoin.Round
                2 -> StrokeJoin.Bevel
                else -> throw IllegalArgumentException("StrokeJoin $strokeLineJoin")
            },
            strokeLineMiter = strokeLineMiter,
        )
    }

    private fun blendMode(value: Int): BlendMode =
        requireNotNull(BLEND_MODES.firstOrNull { it.hashCode() == value }) { "BlendMode $value" }

    private val BLEND_MODES = listOf(
        BlendMode.Clear, BlendMode.Src, BlendMode.Dst, BlendMode.SrcOver, BlendMode.DstOver, BlendMode.SrcIn,
        BlendMode.DstIn, BlendMode.SrcOut, BlendMode.DstOut, BlendMode.SrcAtop, BlendMode.DstAtop, BlendMode.Xor,
        BlendMode.Plus, BlendMode.Modulate, BlendMode.Screen, BlendMode.Overlay, BlendMode.Darken, BlendMode.Lighten,
        BlendMode.ColorDodge, BlendMode.ColorBurn, BlendMode.Hardlight, BlendMode.Softlight, BlendMode.Difference,
        BlendMode.Exclusion, BlendMode.Multiply, BlendMode.Hue, BlendMode.Saturation, BlendMode.Color,
        BlendMode.Luminosity,
    )
}

/** ImageVector.Builder.build() */
fun ImageVector.Builder.c(): ImageVector = build()
