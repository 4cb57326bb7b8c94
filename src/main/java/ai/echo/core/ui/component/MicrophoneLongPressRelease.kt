package ai.echo.core.ui.component

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset

suspend fun PressGestureScope.awaitReleaseAndNotify(
    offset: Offset,
    isActive: State<Boolean>,
    onLongPressRelease: State<() -> Unit>,
) {
    // Suspends until the pointer goes up or the press is cancelled; release is reported only while
    // isActive is true at that moment.
    tryAwaitRelease()

    if (isActive.value) {
        onLongPressRelease.value.invoke()
    }
}
