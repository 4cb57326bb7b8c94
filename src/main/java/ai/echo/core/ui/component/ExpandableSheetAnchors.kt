@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
package ai.echo.core.ui.component

import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.first

internal suspend fun SheetState.updateAnchors(maxExpandSize: Float) {
    // Waits until the sheet is visible before the anchors are replaced.
    snapshotFlow { isVisible }
        .first { it }
    // Expanded (true) sits at the top, collapsed (false) at the full expand size
    val anchors = DraggableAnchors {
        true at 0f
        false at maxExpandSize
    }
    // Keeps the current value as the target, so the sheet stays in place.
    swipeState.updateAnchors(anchors, swipeState.currentValue)
}
