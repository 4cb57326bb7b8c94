/*
 * Waits 400 ms, then either shows the microphone permission dialog or logs an analytics event,
 * depending on the lifecycle state.
 */
package ai.echo.feature.imagegenerator

import analytics.Analytics
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import chatbot.logEvent
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

internal suspend fun recordAudioPermissionCheck(
    lifecycleOwner: LifecycleOwner,
    analytics: Analytics,
    recordAudioPermissionDialogVisible: MutableState<Boolean>
) {
    // If the coroutine is cancelled during this wait, neither branch runs.
    delay(400.milliseconds)
    // Any state other than RESUMED, such as STARTED or CREATED, logs the event and leaves the
    // dialog flag unchanged.
    if (lifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) {
        logEvent(
            analytics, "micPermView"
        )
    } else {
        recordAudioPermissionDialogVisible.value = true
    }
}
