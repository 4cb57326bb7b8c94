/*
 * Lays out two children, the one with layoutId "text" centred across the full max width and the
 * one with "label" flush right. Both are centred vertically in the taller of the two heights, and
 * the text is moved left when centring would make it overlap the label.
 */
package ai.echo.core.ui.component

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints

object TextLabelMeasurePolicy : MeasurePolicy {
    /**
     * Both ids must be present, because first throws if a child is missing, and the layout width
     * is always maxWidth.
     */
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        val measuredLabel = measurables.first { it.layoutId == "label" }.measure(looseConstraints)
        // The text may use only the width left after the label, clamped so it is never negative.
        val measuredTextPlaceable = measurables.first { it.layoutId == "text" }.measure(
            looseConstraints.copy(maxWidth = (constraints.maxWidth - measuredLabel.width).coerceAtLeast(0))
        )
        val current = Math.max(measuredTextPlaceable.height, measuredLabel.height)
        val total = constraints.maxWidth
        val labelX = total - measuredLabel.width
        val yOffset = ((current - measuredLabel.height) / 2).coerceAtLeast(0)
        // Example: maxWidth 300 and a label 60 wide give labelX 240. Text 200 wide centres at x 50
        // and ends at 250, past 240, so its x becomes 40.
        var defaultXOffset = (total - measuredTextPlaceable.width) / 2
        val textYOffset = ((current - measuredTextPlaceable.height) / 2).coerceAtLeast(0)
        // The centred text must not run into the label on the right.
        if (defaultXOffset + measuredTextPlaceable.width > labelX) {
            defaultXOffset = labelX - measuredTextPlaceable.width
        }
        return layout(total, current) {
            measuredTextPlaceable.place(defaultXOffset, textYOffset)
            measuredLabel.place(labelX, yOffset)
        }
    }
}
