package ai.echo.feature.settings

import ai.echo.core.ui.component.detectRepeatedTaps
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.time.Duration.Companion.milliseconds

// Repeated taps within the timeout open the pro key dialog.
internal suspend fun PointerInputScope.detectProKeyDialogTaps(
    proKeyDialogVisible: MutableState<Boolean>,
) {
    // Only ever sets the flag to true; hiding the dialog is up to the owner of the state.
    detectRepeatedTaps(timeout = 500.milliseconds) {
        proKeyDialogVisible.value = true
    }
}
