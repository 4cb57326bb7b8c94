/*
 * Singleton measure policy that measures its one child with the incoming constraints and reports
 * two values of the resulting placeable as its own size. Every intrinsic query forwards its
 * argument unchanged to a matching method on the child.
 */
package layout

import androidx.compose.ui.layout.h0_2
import androidx.compose.ui.layout.j0_2
import androidx.compose.ui.layout.k0_2
import androidx.compose.ui.layout.u_2
import androidx.compose.ui.node.m0_2
import androidx.compose.ui.platform.d1_2
import androidx.compose.ui.platform.k1_2
import androidx.compose.ui.unit.Constraints
import androidx.compose.runtime.*
import androidx.compose.ui.layout.*

/** Reports the measured content's size and passes intrinsic measurements straight through. */
object IntrinsicSizeMeasurePolicy : d1_2(), u_2 {
    // Reading k1_2.a forces that class to initialize when this object does; the value itself is
    // discarded.
    init {
        k1_2.a
    }

    override fun m0_2.d(
        measurable: h0_2,
        height: Int
    ) = measurable.d0(height)

    override fun m0_2.e(
        measurable: h0_2,
        height: Int
    ) = measurable.c0(height)

    override fun k0_2.f(measurable: h0_2, constraints: Constraints): j0_2 {
        val placeable = measurable.b(constraints)
        // The trailing block is empty, so no placement code runs here.
        return MeasureScopeStatics.O(this, placeable.a_4, placeable.b) { }
    }

    override fun m0_2.h(
        measurable: h0_2,
        width: Int
    ) = measurable.W(width)

    override fun m0_2.j(
        measurable: h0_2,
        width: Int
    ) = measurable.d(width)
}
