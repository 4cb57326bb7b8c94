package ai.echo.core.ui.component

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

// Registers a pointer input handler that does nothing with the events.
fun Modifier.stopButtonPointerInput(): Modifier = pointerInput(Unit) {
}
