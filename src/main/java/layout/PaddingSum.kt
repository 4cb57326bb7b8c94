/*
 * Combines two padding sources by adding them per side. Each side method reads one value from each
 * operand and sums them on every call, so nothing is cached. Being a w0 itself, a sum can be
 * passed back in as second to build longer chains.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package layout

import androidx.compose.foundation.layout.w0
import androidx.compose.foundation.layout.y0_2
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.runtime.*
import androidx.compose.foundation.layout.a
import androidx.compose.foundation.layout.b
import androidx.compose.foundation.layout.c
import androidx.compose.foundation.layout.d

/**
 * [first] + [second]
 */
class PaddingSum(val second: w0, val first: y0_2) :
    w0 {
    override fun calculateBottomPadding() = second.a() + first.d
    override fun calculateLeftPadding(layoutDirection: LayoutDirection) =
        first.b(layoutDirection) +
            second.b(layoutDirection)

    override fun calculateTopPadding() = second.c() + first.b
    override fun calculateRightPadding(layoutDirection: LayoutDirection) =
        first.d(layoutDirection) +
            second.d(layoutDirection)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is PaddingSum && other.first == first && other.second == second
    }

    /**
     * If first hashes to 1 and second to 2, the hash is 1 + 2 * 31 = 63. Equal operands give equal
     * hashes, matching equals.
     */
    override fun hashCode() = first.hashCode() + second.hashCode() * 31

    override fun toString() = "($first + $second)"
}
