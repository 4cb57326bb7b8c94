// Not a library: the minifier's name h0_2 for Measurable, and the Measurable members that the
// decompiled code calls under their minified names.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.compose.ui.layout

import androidx.compose.ui.unit.Constraints

typealias h0_2 = Measurable

/** measure, with the Constraints as their packed Long */
fun Measurable.b(constraints: Long): Placeable = measure(Constraints(constraints))

/** measure */
fun Measurable.b(constraints: Constraints): Placeable = measure(constraints)

/** minIntrinsicWidth */
fun IntrinsicMeasurable.d0(height: Int): Int = minIntrinsicWidth(height)

/** maxIntrinsicWidth */
fun IntrinsicMeasurable.c0(height: Int): Int = maxIntrinsicWidth(height)

/** minIntrinsicHeight */
fun IntrinsicMeasurable.W(width: Int): Int = minIntrinsicHeight(width)

/** maxIntrinsicHeight */
fun IntrinsicMeasurable.d(width: Int): Int = maxIntrinsicHeight(width)
