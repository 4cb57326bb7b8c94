/*
 * Suspending step that waits 400 milliseconds and then opens the save-image permission dialog, but
 * only if the screen is resumed.
 */
package ai.echo.feature.imagegenerator

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

private class SaveImagePermissionDelay(
    private val lifecycleOwner: LifecycleOwner,
    private val pendingSaveImage: MutableState<Pair<ImageData, String>?>,
    private val saveImagePermissionDialogVisible: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        delay(400.milliseconds)
        // Only show the dialog while the screen is resumed
        if (lifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) return
        // The pending image is cleared before the dialog opens, so a save that was waiting is not
        // carried over.
        pendingSaveImage.value = null
        saveImagePermissionDialogVisible.value = true
    }
}
