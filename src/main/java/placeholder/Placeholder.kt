/*
 * Builds the placeholder modifier by invoking PlaceholderModifier's composable lambda directly
 * with the current composer. That direct call needs the visibility checks suppressed above.
 * Because of composed, this runs only when the modifier is applied to an element, so each element
 * gets its own state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package placeholder

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.debugInspectorInfo
import ui.placeholder.PlaceholderModifier
import ui.placeholder.SpecFactory

/**
 * Draws a loading placeholder over the content: while [visible], a [shape] of [color] with the
 * [highlight] shimmering over it hides the content; when [visible] changes, the placeholder and
 * the content cross-fade (accompanist-placeholder's Modifier.placeholder). The drawing is
 * [PlaceholderModifier]'s; both fades use a default spring ([SpecFactory]).
 */
fun Modifier.placeholder(
    visible: Boolean,
    color: Color,
    shape: Shape = RectangleShape,
    highlight: ShimmerHighlight,
): Modifier = composed(
    inspectorInfo = debugInspectorInfo {
        name = "placeholder"
        // value is the inspector's headline, while the properties list all four inputs.
        value = visible
        properties["visible"] = visible
        properties["color"] = color
        properties["highlight"] = highlight
        properties["shape"] = shape
    },
) {
    // The colour is passed as its packed value converted to Long, not as a Color.
    PlaceholderModifier(
        SpecFactory.FIRST_SPEC,
        SpecFactory.SECOND_SPEC,
        highlight,
        visible,
        color.value.toLong(),
        shape,
    ).invoke(this, currentComposer, 0) as Modifier
}
