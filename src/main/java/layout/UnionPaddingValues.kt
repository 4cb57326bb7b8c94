/*
 * Combines two padding sources by taking, per side, the larger of one value read from each,
 * recomputed on every call. Top, for instance, is maxOf(first.c(), second.b), so 8 and 12 give 12.
 * Being a w0 itself, a union can be nested as first of another union.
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
 * Padding values representing the union of the given padding values [first] and [second].
 *
 * The resulting dimensions will be the maximum of each dimension. See [maxOf].
 */
class UnionPaddingValues(val first: w0, val second: y0_2) :
    w0 {

    override fun calculateBottomPadding() = maxOf(first.a(), second.d)

    override fun calculateLeftPadding(layoutDirection: LayoutDirection) =
        maxOf(
            first.b(layoutDirection),
            second.b(layoutDirection)
        )

    override fun calculateTopPadding() = maxOf(first.c(), second.b)

    override fun calculateRightPadding(layoutDirection: LayoutDirection) =
        maxOf(
            first.d(layoutDirection),
            second.d(layoutDirection)
        )

    /**
     * Equality depends only on the two operands, compared field by field.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is UnionPaddingValues && other.first == first && other.second == second
    }

    /**
     * Operand hashes 5 and 7 give 5 + 7 * 31 = 222; any two unions that compare equal share it.
     */
    override fun hashCode() = first.hashCode() + second.hashCode() * 31

    override fun toString(): String = "($first ∪ $second)"
}
