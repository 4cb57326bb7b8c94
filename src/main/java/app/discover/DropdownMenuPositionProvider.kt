package app.discover

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

class DropdownMenuPositionProvider(
    val contentOffset: DpOffset,
    val density: Density,
    val onPositionCalculated: (anchorBounds: IntRect, menuBounds: IntRect) -> Unit,
) : PopupPositionProvider {

    /**
     * Tries several candidate positions and takes the first one whose menu bounds lie inside the window.
     * Horizontally the menu is aligned with the anchor's start, then with its end, then with a window edge.
     * Vertically it is placed below the anchor, then above it, then centered on its top, then at the window bottom.
     */
    override fun calculatePosition(anchorBounds: IntRect, windowSize: IntSize, layoutDirection: LayoutDirection, popupContentSize: IntSize): IntOffset {
        // All Dp values are converted to pixels once, because window and anchor bounds are in
        // pixels.
        val verticalMargin = with(density) { MenuVerticalMargin.roundToPx() }
        val contentOffsetX = with(density) { contentOffset.x.roundToPx() }
        val contentOffsetY = with(density) { contentOffset.y.roundToPx() }
        val leftToAnchorBounds = anchorBounds.left + contentOffsetX
        // Aligns the menu's right edge with the anchor's right edge, moved inward by the same x
        // offset.
        val rightToAnchorBounds = anchorBounds.right - contentOffsetX - popupContentSize.width
        // Keeps the top at least one margin below the window top, even when the anchor sits near
        // the top edge.
        val topToAnchorBounds = maxOf(anchorBounds.bottom + contentOffsetY, verticalMargin)
        val bottomToAnchorBounds = anchorBounds.top - contentOffsetY - popupContentSize.height
        // Centers the menu on the anchor's top edge, not on the anchor's middle. For example, top
        // 300 and height 200 give 200.
        val centerToAnchorBounds = anchorBounds.top - popupContentSize.height / 2

        val leftToWindow = 0
        val rightToWindow = windowSize.width - popupContentSize.width
        // In right-to-left layouts the start is the right edge, so the first two candidates swap
        // order.
        val x = if (layoutDirection == LayoutDirection.Ltr) {
            // Align with the anchor's start first, then with its end, then with a window edge
            sequenceOf(
                leftToAnchorBounds,
                rightToAnchorBounds,
                if (anchorBounds.left < 0) leftToWindow else rightToWindow
            )
        } else {
            sequenceOf(
                rightToAnchorBounds,
                leftToAnchorBounds,
                if (anchorBounds.right > windowSize.width) rightToWindow else leftToWindow
            )
        }.firstOrNull {
            // A candidate is accepted only when the whole menu width fits inside the window;
            // otherwise the fallback may leave it partly outside.
            it >= 0 && it + popupContentSize.width <= windowSize.width
        } ?: rightToAnchorBounds

        // Places the menu one margin above the window bottom.
        val bottomToWindow = windowSize.height - popupContentSize.height - verticalMargin
        val y =
            // First try to place it at the bottom of anchor
            sequenceOf(
                topToAnchorBounds,
                // if there's not enough space, try to place it at top of anchor
                bottomToAnchorBounds,
                // if there's not enough space, try to place it at center of anchor
                centerToAnchorBounds,
                // if there's not enough space, place it on the end(bottom) side
                bottomToWindow
            )
                // take the first one that satisfies window limits to avoid ugly clipped menu
                .firstOrNull { it >= verticalMargin && it + popupContentSize.height <= windowSize.height - verticalMargin }
                ?: bottomToAnchorBounds // If there are no good choices, place it above the anchor

        // The rectangle is built from the chosen position and the content size, so callers get the
        // same box that will be drawn.
        onPositionCalculated(anchorBounds, IntRect(x, y, x + popupContentSize.width, y + popupContentSize.height))

        return IntOffset(x, y)
    }

    /**
     * The lambda is compared by reference, so callers must keep the same lambda instance for two
     * providers to be equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DropdownMenuPositionProvider) return false

        if (contentOffset != other.contentOffset) return false
        if (density != other.density) return false
        if (onPositionCalculated != other.onPositionCalculated) return false

        return true
    }

    override fun hashCode(): Int {
        var result = contentOffset.hashCode()
        result = 31 * result + density.hashCode()
        result = 31 * result + onPositionCalculated.hashCode()
        return result
    }

    override fun toString(): String {
        return "DropdownMenuPositionProvider(contentOffset=$contentOffset, density=$density, onPositionCalculated=$onPositionCalculated)"
    }
}
