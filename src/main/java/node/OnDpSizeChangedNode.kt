/*
 * A modifier node that converts each new measured pixel size to Dp, using the node's density, and
 * reports it.
 */
package node

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutAwareModifierNode
import androidx.compose.ui.node.requireDensity
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize

/**
 * Calls [onDpSizeChanged] with the node's size in Dp when it is first measured and whenever a later
 * measure gives a different size (the Dp form of Compose's onSizeChanged).
 */
class OnDpSizeChangedNode(var onDpSizeChanged: (DpSize) -> Unit) : Modifier.Node(), LayoutAwareModifierNode {
    // No size was reported yet.
    private var previousSize = IntSize(Int.MIN_VALUE, Int.MIN_VALUE)

    override fun onRemeasured(size: IntSize) {
        // The sentinel start value never equals a real size, so the first measure always reports
        // and later equal sizes are skipped.
        if (size != previousSize) {
            previousSize = size
            // For example, 300x150 px at density 2 gives 150x75 dp.
            val dpSize = with(requireDensity()) { DpSize(size.width.toDp(), size.height.toDp()) }
            onDpSizeChanged(dpSize)
        }
    }
}
