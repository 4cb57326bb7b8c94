/*
 * Sorts microphone gestures: a tap calls the click callback, a long press calls the long-press
 * callback, and every press waits for release.
 */
package ai.echo.core.ui.component

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.handleMicrophonePress(
    currentOnLongPress: State<() -> Unit>,
    currentIsActive: State<Boolean>,
    currentOnLongPressRelease: State<() -> Unit>,
    currentOnClick: State<() -> Unit>,
) {
    // Callbacks are read from State when each gesture fires, so newer lambdas apply without
    // restarting detection.
    detectTapGestures(
        onLongPress = { currentOnLongPress.value.invoke() },
        onPress = { offset ->
            awaitReleaseAndNotify(
                offset = offset,
                isActive = currentIsActive,
                onLongPressRelease = currentOnLongPressRelease,
            )
        },
        onTap = {
            currentOnClick.value.invoke()
        },
    )
}
