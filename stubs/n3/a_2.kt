// Not a library: the minifier's name a_2 for Constraints (ui-unit, repackaged into n3), whose
// static getters the decompiled code calls on the packed Long; each member hands on to the real
// getter.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package n3

import androidx.compose.ui.unit.Constraints

object a_2 {
    /** Constraints.maxHeight */
    @JvmStatic
    fun g(constraints: Long): Int = Constraints(constraints).maxHeight

    /** Constraints.maxHeight */
    @JvmStatic
    @JvmName("gConstraints")
    fun g(constraints: Constraints): Int = constraints.maxHeight

    /** Constraints.maxWidth */
    @JvmStatic
    fun h(constraints: Long): Int = Constraints(constraints).maxWidth

    /** Constraints.maxWidth */
    @JvmStatic
    @JvmName("hConstraints")
    fun h(constraints: Constraints): Int = constraints.maxWidth
}
