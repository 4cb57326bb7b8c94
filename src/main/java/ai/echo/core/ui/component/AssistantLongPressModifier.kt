/*
 * Turns a long press into menu state: the press position, converted from pixels to dp, becomes the
 * menu offset, and only then is the menu expanded.
 */
package ai.echo.core.ui.component

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.DpOffset

internal suspend fun PointerInputScope.awaitAssistantLongPress(
    menuOffset: MutableState<DpOffset>,
    menuExpanded: MutableState<Boolean>,
) {
    detectTapGestures(
        onLongPress = { position ->
            // 将长按位置换算为菜单偏移并展开菜单
            menuOffset.value = DpOffset(position.x.toDp(), position.y.toDp())
            menuExpanded.value = true
        }
    )
}
