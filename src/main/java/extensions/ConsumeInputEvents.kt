/*
 * Blocks touches for a subtree with a pointer-input handler that runs on the initial pass.
 */
package extensions

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput

/**
 * When [consume] is true, every pointer event on this element is consumed before its children see
 * it, so nothing inside reacts to touches; when false the modifier is left as it is.
 */
fun Modifier.consumeInputEvents(consume: Boolean): Modifier =
    if (!consume) this
    else pointerInput(Unit) {
        awaitPointerEventScope {
            // Loops until the pointer-input coroutine is cancelled, for example when the element
            // leaves composition.
            while (true) {
                // The initial pass goes parent first, so each change is consumed before any child
                // handler sees it.
                awaitPointerEvent(PointerEventPass.Initial).changes.forEach { it.consume() }
            }
        }
    }
