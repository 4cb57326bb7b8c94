/*
 * Routes Compose key input to two replaceable lambdas: previewKeyEventHandler answers the preview
 * pass and keyEventHandler the main pass that follows it. Returning true marks the event as
 * consumed, and either handler can be swapped at any time.
 */
package app.keys

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyInputModifierNode

internal class KeyEventNode : Modifier.Node(), KeyInputModifierNode {
    var previewKeyEventHandler: ((KeyEvent) -> Boolean)? = null
    var keyEventHandler: ((KeyEvent) -> Boolean)? = null

    /**
     * Without a handler the event is reported as unhandled.
     */
    override fun onKeyEvent(event: KeyEvent): Boolean = keyEventHandler?.invoke(event) ?: false

    override fun onPreKeyEvent(event: KeyEvent): Boolean = previewKeyEventHandler?.invoke(event) ?: false
}
