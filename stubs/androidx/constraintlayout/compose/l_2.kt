// Not a library: the minifier's name l_2 for constraintlayout-compose's Measurer2 (the measurer of the
// inline ConstraintLayout), and its members e (performMeasure) and d (performLayout).
// Measurer2 is @PublishedApi internal, so Kotlin sources cannot name it: l_2 is its public interface
// DesignInfoProvider (what the decompiled code also hands to the semantics), and the members cast to
// Measurer2 here, in the one file that suppresses the visibility check (the class is public on the JVM).
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.constraintlayout.compose

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.core.widgets.Optimizer

typealias l_2 = DesignInfoProvider

/**
 * Measurer2.performMeasure with ConstraintLayout's optimization level (Optimizer.OPTIMIZATION_STANDARD,
 * 257, the argument the minifier dropped); returns the layout size packed as an IntSize (width in the
 * high 32 bits, height in the low 32 bits).
 */
fun DesignInfoProvider.e(
    constraints: Long,
    layoutDirection: LayoutDirection,
    constraintSet: ConstraintSet,
    measurables: List<Measurable>,
    placeableMap: MutableMap<*, *>,
): Long {
    val size = (this as Measurer2).performMeasure(
        Constraints(constraints),
        layoutDirection,
        constraintSet,
        measurables,
        placeableMap as MutableMap<Measurable, Placeable>,
        Optimizer.OPTIMIZATION_STANDARD,
    )
    return (size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL)
}

/** Measurer2.performLayout (PlacementScope.performLayout(measurables, placeableMap)) */
fun DesignInfoProvider.d(placementScope: Placeable.PlacementScope, measurables: List<Measurable>, placeableMap: MutableMap<*, *>) =
    with(this as Measurer2) { placementScope.performLayout(measurables, placeableMap as MutableMap<Measurable, Placeable>) }
