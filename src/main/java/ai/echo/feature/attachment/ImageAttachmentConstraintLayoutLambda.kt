/*
 * Passes the layout scope, measurables and placeable map to measurer.d each time the layout block
 * is invoked.
 */
package ai.echo.feature.attachment

import androidx.compose.ui.layout.t0_2
import androidx.constraintlayout.compose.l_2

class ImageAttachmentConstraintLayoutLambda(
    private val measurer: l_2,
    private val measurables: List<*>,
    private val placeableMap: LinkedHashMap<*, *>
) : (t0_2) -> Unit {
    override fun invoke(layoutScope: t0_2) { measurer.d(layoutScope, measurables, placeableMap) }
}
