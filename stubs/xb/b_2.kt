// Not a library: the minifier's name b_2 for a class that R8 filled with static functions of several
// files; E is ui-unit's Constraints.offset, its parameters reordered by R8 (horizontal, vertical,
// constraints).
package xb

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.offset

object b_2 {
    /** Constraints.offset(horizontal, vertical) */
    @JvmStatic
    @JvmName("E")
    fun E(horizontal: Int, vertical: Int, constraints: Constraints): Constraints = constraints.offset(horizontal, vertical)
}
