/*
 * Runs as a suspending pointer input handler that clears whatever element holds focus on every
 * tap.
 */
package ai.echo.feature.chat

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope

// Clears focus whenever the user taps
private suspend fun clearFocusOnTapPointer(
    pointerInputScope: PointerInputScope,
    focusManager: FocusManager
) {
    // detectTapGestures keeps listening until its coroutine is cancelled.
    pointerInputScope.detectTapGestures(
        onTap = { focusManager.clearFocus() }
    )
}
