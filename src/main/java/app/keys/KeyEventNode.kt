package app.keys

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.KeyEvent as WrappedKeyEvent
import androidx.compose.ui.input.key.KeyInputModifierNode

internal class KeyEventNode : Modifier.Node(), KeyInputModifierNode {
    var previewKeyEventHandler: ((WrappedKeyEvent) -> Boolean)? = null
    var keyEventHandler: ((WrappedKeyEvent) -> Boolean)? = null

    /**
     * Without a handler the event is reported as unhandled.
     */
    override fun onKeyEvent(event: WrappedKeyEvent): Boolean = keyEventHandler?.invoke(event) ?: false

    override fun onPreKeyEvent(event: WrappedKeyEvent): Boolean = previewKeyEventHandler?.invoke(event) ?: false
}
