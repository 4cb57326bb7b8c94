/*
 * Composable helper that clears the current focus once, when it enters composition.
 */
package ai.echo.app.navigation

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager

@Suppress("FunctionNaming")
@SuppressLint("ComposableNaming")
@Composable
private fun clearFocusOnStart() {
    val focusManager: FocusManager = LocalFocusManager.current
    // The Unit key keeps the effect from running again on recomposition.
    LaunchedEffect(Unit) {
        focusManager.clearFocus()
    }
}
