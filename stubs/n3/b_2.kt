// Not a library: the minifier's name b_2 for Density (ui-unit, repackaged into n3), and the Density
// members that the decompiled code calls under their minified names.
package n3

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

typealias b_2 = Density

/** Dp.toPx, the Dp given as its Float value */
fun Density.y(dp: Float): Float = Dp(dp).toPx()

/** Dp.toPx, the Dp given as a whole number */
fun Density.y(dp: Int): Float = Dp(dp.toFloat()).toPx()
