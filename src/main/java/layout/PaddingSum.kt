package layout

import androidx.compose.foundation.layout.w0
import androidx.compose.foundation.layout.y0_2
import androidx.compose.ui.unit.LayoutDirection

/**
 * [first] + [second]
 */
class PaddingSum(val second: w0, val first: y0_2) :
    w0 {
    /**
     * Each side adds both operands' values for that side.
     */
    override fun a() = second.a() + first.d
    override fun b(layoutDirection: LayoutDirection) =
        first.b(layoutDirection) +
            second.b(layoutDirection)

    override fun c() = second.c() + first.b
    override fun d(layoutDirection: LayoutDirection) =
        first.d(layoutDirection) +
            second.d(layoutDirection)

    /**
     * Operand order matters: two sums of the same values in swapped order are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is PaddingSum && other.first == first && other.second == second
    }

    override fun hashCode() = first.hashCode() + second.hashCode() * 31

    override fun toString() = "($first + $second)"
}
