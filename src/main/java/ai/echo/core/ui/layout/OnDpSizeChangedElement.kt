/*
 * Describes a modifier element that creates an OnDpSizeChangedNode holding the callback. On update
 * it changes only the callback on an existing node rather than creating a new node. Equality and
 * hashing depend only on the callback.
 */
package ai.echo.core.ui.layout

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.DpSize
import node.OnDpSizeChangedNode

/**
 * An element which calls a callback when the size of the node changes.
 */
// Exposed via modifier.
internal class OnDpSizeChangedElement(
    val onDpSizeChanged: (DpSize) -> Unit
) : ModifierNodeElement<OnDpSizeChangedNode>() {
    override fun create(): OnDpSizeChangedNode = OnDpSizeChangedNode(onDpSizeChanged)

    override fun update(node: OnDpSizeChangedNode) {
        // Only the callback field of the existing node is replaced.
        node.onDpSizeChanged = onDpSizeChanged
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnDpSizeChangedElement) {
            return false
        }

        if (onDpSizeChanged != other.onDpSizeChanged) return false

        return true
    }

    /**
     * Hashes only the callback, which matches equals, since equals compares nothing else.
     */
    override fun hashCode(): Int {
        return onDpSizeChanged.hashCode()
    }

    override fun toString(): String {
        return "OnDpSizeChangedElement(onDpSizeChanged=$onDpSizeChanged)"
    }
}
