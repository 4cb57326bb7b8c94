// Not a library: the minifier's name w0 for foundation's PaddingValues, and PaddingValues' members
// under their minified names (a calculateBottomPadding, b calculateLeftPadding, c calculateTopPadding,
// d calculateRightPadding).
package androidx.compose.foundation.layout

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

typealias w0 = PaddingValues

/** PaddingValues.calculateBottomPadding */
fun PaddingValues.a(): Dp = calculateBottomPadding()

/** PaddingValues.calculateLeftPadding */
fun PaddingValues.b(layoutDirection: LayoutDirection): Dp = calculateLeftPadding(layoutDirection)

/** PaddingValues.calculateTopPadding */
fun PaddingValues.c(): Dp = calculateTopPadding()

/** PaddingValues.calculateRightPadding */
fun PaddingValues.d(layoutDirection: LayoutDirection): Dp = calculateRightPadding(layoutDirection)
