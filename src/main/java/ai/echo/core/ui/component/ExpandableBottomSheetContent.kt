/*
 * Draws a full-screen black scrim and a bottom-aligned column whose height follows the drag offset
 * of state.swipeState, so dragging resizes the sheet and fades the scrim together. The travel
 * distance is the container's max height minus topOffset and bottomOffset, and a LaunchedEffect
 * anchors it at that distance when collapsed and at zero when expanded. Scrim taps, vertical drags
 * and nested-scroll flings all move the same swipeState through the caller's scope.
 */
package ai.echo.core.ui.component

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun BoxWithConstraintsScope.ExpandableBottomSheetContent(
    state: SheetState,
    topOffset: Float,
    bottomOffset: Float,
    scope: CoroutineScope,
    density: Density,
    scrollEnabled: Boolean,
    content: @Composable ColumnScope.() -> Unit
) {
    // Offset runs from 0 when expanded to measuredHeight when collapsed; the fallback 0 renders
    // the sheet open and the scrim opaque.
    val swipeState = state.swipeState
    // The drag offset is NaN until the anchors are set
    val expandRatio = swipeState.offset.takeUnless { it.isNaN() } ?: 0f

    // E.g. maxHeight 2000, topOffset 100 and bottomOffset 200 give 1700; at offset 425 the scrim
    // alpha is 1 - 425/1700 = 0.75.
    val measuredHeight = constraints.maxHeight - topOffset - bottomOffset

    // Scrim behind the sheet; tapping it is only handled while the sheet is expanded
    Box(
        Modifier
            .fillMaxSize()
            .then(
                if (swipeState.currentValue) {
                    val interactionSource = remember { MutableInteractionSource() }
                    // A tap collapses the sheet, and a null indication shows no ripple over the
                    // whole screen.
                    Modifier.clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = { scope.launch { state.swipeState.animateTo(false) } }
                    )
                } else {
                    Modifier
                }
            )
            .graphicsLayer { alpha = 1f - expandRatio / measuredHeight }
            .background(Color.Black)
    )

    // Keyed on height so the anchors are replaced when the container resizes.
    LaunchedEffect(measuredHeight, swipeState) {
        state.swipeState.updateAnchors(
            DraggableAnchors {
                false at measuredHeight
                true at 0f
            }
        )
    }

    // Remembered per swipeState; on a fling it launches settle, which picks an anchor from the
    // release velocity.
    val scrimConnection = remember(swipeState) {
        SheetNestedScrollConnection(state) { velocity -> scope.launch { state.swipeState.settle(velocity) } }
    }
    // The sheet shrinks as the drag offset grows
    val sheetModifier = Modifier
        .align(Alignment.BottomCenter)
        .height(with(density) { (bottomOffset + measuredHeight - expandRatio).toDp() })
        .fillMaxWidth()
    // Height is bottomOffset + measuredHeight - offset: with the numbers above, 1900 px expanded
    // and 200 px collapsed. When scrollEnabled is false, both dragging and nested scroll are off.
    val scrollModifier = sheetModifier
        .then(if (scrollEnabled) Modifier.nestedScroll(scrimConnection) else Modifier)
        .anchoredDraggable(swipeState, Orientation.Vertical, enabled = scrollEnabled)

    Column(
        modifier = scrollModifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = content
    )
}
