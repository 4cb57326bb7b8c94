// Not a library: the minifier's name u_2 for LayoutModifier, which the decompiled code implements
// by overriding the minified members: f (measure) and d, e, h, j (the intrinsic measurements, which
// the real ones hand on to). Measurable stands for IntrinsicMeasurable there (h0_2): what a layout
// node passes as IntrinsicMeasurable is its Measurable coordinator.
package androidx.compose.ui.layout

import androidx.compose.ui.unit.Constraints

/**
 * Unlike LayoutModifier, whose intrinsic measurements have default bodies, every implementer here
 * must override d, e, h and j.
 */
interface u_2 : LayoutModifier {
    /** LayoutModifier.measure */
    fun MeasureScope.f(measurable: Measurable, constraints: Constraints): MeasureResult

    /** LayoutModifier.minIntrinsicWidth */
    fun IntrinsicMeasureScope.d(measurable: Measurable, height: Int): Int

    /** LayoutModifier.maxIntrinsicWidth */
    fun IntrinsicMeasureScope.e(measurable: Measurable, height: Int): Int

    /** LayoutModifier.minIntrinsicHeight */
    fun IntrinsicMeasureScope.h(measurable: Measurable, width: Int): Int

    /** LayoutModifier.maxIntrinsicHeight */
    fun IntrinsicMeasureScope.j(measurable: Measurable, width: Int): Int

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult =
        f(measurable, constraints)

    /**
     * An argument that is not a Measurable throws ClassCastException in these four casts, where
     * LayoutModifier accepts any IntrinsicMeasurable.
     */
    override fun IntrinsicMeasureScope.minIntrinsicWidth(measurable: IntrinsicMeasurable, height: Int): Int =
        d(measurable as Measurable, height)

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(measurable: IntrinsicMeasurable, height: Int): Int =
        e(measurable as Measurable, height)

    override fun IntrinsicMeasureScope.minIntrinsicHeight(measurable: IntrinsicMeasurable, width: Int): Int =
        h(measurable as Measurable, width)

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(measurable: IntrinsicMeasurable, width: Int): Int =
        j(measurable as Measurable, width)
}
