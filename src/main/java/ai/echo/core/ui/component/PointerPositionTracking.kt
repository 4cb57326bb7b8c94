/*
 * Stores where a long press lands, converted from pixels to Dp, in caller-owned state and sets the
 * expanded flag so a menu can open there.
 */
package ai.echo.core.ui.component

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.DpOffset

// Opens the menu at the long-pressed position.
suspend fun PointerInputScope.trackPointerPosition(
    menuOffset: MutableState<DpOffset>,
    menuExpanded: MutableState<Boolean>
) {
    // Only long presses change state; other taps do nothing.
    detectTapGestures(
        onLongPress = { offset ->
            menuOffset.value = DpOffset(offset.x.toDp(), offset.y.toDp())
            menuExpanded.value = true
        }
    )
}
