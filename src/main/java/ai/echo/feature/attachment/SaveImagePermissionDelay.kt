/*
 * Waits 400 ms, then, only if the screen is RESUMED, clears the pending flag and shows the
 * permission dialog.
 */
package ai.echo.feature.attachment

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

/** 少し待ってから、画面が RESUMED の場合のみ保存権限ダイアログを表示する */
internal suspend fun awaitSaveImagePermissionDialog(
    lifecycleOwner: LifecycleOwner,
    pendingSaveImage: MutableState<Boolean>,
    saveImagePermissionDialogVisible: MutableState<Boolean>
) {
    delay(400.milliseconds)
    // Checked after the delay, so a screen paused meanwhile shows no dialog and keeps both flags.
    if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
        pendingSaveImage.value = false
        saveImagePermissionDialogVisible.value = true
    }
}
