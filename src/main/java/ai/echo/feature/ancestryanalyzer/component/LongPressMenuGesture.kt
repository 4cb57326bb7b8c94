/*
 * Watches pointer input for long presses and passes each one to a handler built with this scope
 * and the caller's menu offset and expanded states.
 */
package ai.echo.feature.ancestryanalyzer.component

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.DpOffset

internal suspend fun PointerInputScope.longPressMenuGesture(
    menuOffset: MutableState<DpOffset>,
    menuExpanded: MutableState<Boolean>,
) {
    // Only onLongPress is supplied, so plain taps, double taps and presses trigger nothing here.
    detectTapGestures(
        onLongPress =
            PointerPositionHandler(
                pointerInputScope = this,
                menuOffset = menuOffset,
                menuExpanded = menuExpanded,
            ),
    )
}
