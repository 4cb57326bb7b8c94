// Not a library: the minifier's name n for Velocity (ui-unit, repackaged into n3), and its members
// that the decompiled code calls on the packed Long.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package n3

import androidx.compose.ui.unit.Velocity

typealias n = Velocity

/** Velocity.y of a packed Velocity */
fun Velocity.Companion.c(packedValue: Long): Float = Velocity(packedValue).y
