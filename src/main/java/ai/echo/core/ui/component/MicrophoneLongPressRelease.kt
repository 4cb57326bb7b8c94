package ai.echo.core.ui.component

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset

suspend fun PressGestureScope.awaitReleaseAndNotify(
    offset: Offset,
    isActive: State<Boolean>,
    onLongPressRelease: State<() -> Unit>,
) {
    // Suspends until the pointer goes up; release is reported only while isActive is true at that
    // moment.
    awaitRelease()

    if (isActive.value) {
        onLongPressRelease.value.invoke()
    }
}
