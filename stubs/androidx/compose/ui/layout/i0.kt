// Not a library: the minifier's name i0 for MeasurePolicy. The decompiled policies that implement it
// override the minified measure, g(scope, measurables, constraints as a Long); they implement
// MinifiedMeasurePolicy, which hands the real measure on to that g.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.compose.ui.layout

import androidx.compose.ui.unit.Constraints

typealias i0 = MeasurePolicy

/** A MeasurePolicy whose measure is the minified g, with the Constraints as their packed Long. */
interface MinifiedMeasurePolicy : MeasurePolicy {
    /** MeasurePolicy.measure */
    fun g(measureScope: MeasureScope, measurables: List<Measurable>, constraints: Long): MeasureResult

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult =
        g(this, measurables, constraints.value)
}
