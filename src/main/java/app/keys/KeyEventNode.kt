package app.keys

import androidx.compose.ui.Modifier

internal class KeyEventNode : Modifier.Node(), KeyEventListener {
    var previewKeyEventHandler: ((WrappedKeyEvent) -> Boolean)? = null
    var keyEventHandler: ((WrappedKeyEvent) -> Boolean)? = null

    /**
     * Without a handler the event is reported as unhandled; each call wraps the raw event anew.
     */
    override fun onKeyEvent(event: android.view.KeyEvent): Boolean = keyEventHandler?.invoke(WrappedKeyEvent(event)) ?: false

    override fun onPreviewKeyEvent(event: android.view.KeyEvent): Boolean = previewKeyEventHandler?.invoke(WrappedKeyEvent(event)) ?: false
}
