// Not a library: the minifier's name c_2 for Offset (ui-geometry, repackaged into t2), and its
// members that the decompiled code calls on the packed Long.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package t2

import androidx.compose.ui.geometry.Offset

typealias c_2 = Offset

/** Offset.packedValue */
val Offset.a_4: Long get() = packedValue

/** Offset.y of a packed Offset */
fun Offset.Companion.g(packedValue: Long): Float = Offset(packedValue).y

/** Offset equality of two packed Offsets */
fun Offset.Companion.d(a: Long, b: Long): Boolean = Offset(a) == Offset(b)
