/*
 * Waits briefly, then opens the microphone permission dialog if the screen is resumed, or records
 * an analytics event if it is not.
 */
package ai.echo.feature.chat

import ai.echo.core.data.analytics.Analytics
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

internal suspend fun requestRecordAudioPermission(
    lifecycleOwner: LifecycleOwner,
    analytics: Analytics,
    recordAudioPermissionDialogVisible: MutableState<Boolean>,
) {
    delay(400.milliseconds)
    // The lifecycle is read after the pause, so it reflects the state 400 ms after the call.
    if (lifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) {
        analytics.track("micPermView")
    } else {
        // Only sets the flag; showing the dialog is left to observers of this state.
        recordAudioPermissionDialogVisible.value = true
    }
}
