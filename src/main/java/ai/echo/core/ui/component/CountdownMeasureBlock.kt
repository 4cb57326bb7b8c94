/*
 * Placement callback that passes the placement scope, the children and their placeables straight
 * to d on the held measurer.
 */
package ai.echo.core.ui.component

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.l_2
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.*
import androidx.constraintlayout.compose.*

private class CountdownMeasureBlock(
    private val measurer: l_2,
    private val measurables: kotlin.collections.List<Measurable>,
    private val placeableMap: LinkedHashMap<Measurable, Placeable>,
) : Lambda<Unit>(1), (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        // placeableMap is a LinkedHashMap, so its entries keep the order in which they were
        // inserted.
        measurer.d(
            placementScope,
            measurables,
            placeableMap,
        )
    }
}
