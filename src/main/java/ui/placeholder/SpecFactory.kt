/*
 * Supplies animation specs through three-argument lambdas; both kinds build a spec with the same
 * arguments and differ only in their group key.
 */
package ui.placeholder

import androidx.compose.animation.core.v0_2
import androidx.compose.runtime.Composer

/**
 * Kind 0 takes the first branch and every other value the second.
 */
internal class SpecFactory(private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? = when (kind) {
        0 -> {
            // A wrong first or second argument type throws ClassCastException before any group
            // opens.
            p1 as v0_2
            val composer = p2 as Composer
            (p3 as Number).toInt()
            composer.startReplaceableGroup(1235270290)
            val spec = androidx.compose.animation.core.b_2.k(7, null)
            composer.endReplaceableGroup()
            spec
        }
        else -> {
            p1 as v0_2
            val composer = p2 as Composer
            (p3 as Number).toInt()
            composer.startReplaceableGroup(219750296)
            val spec = androidx.compose.animation.core.b_2.k(7, null)
            composer.endReplaceableGroup()
            spec
        }
    }

    companion object {
        val FIRST_SPEC = SpecFactory(0)
        val SECOND_SPEC = SpecFactory(1)
    }
}
