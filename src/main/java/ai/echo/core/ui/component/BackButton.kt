/*
 * Wraps the app bar's back icon in an icon button, so a top bar gets a tappable back arrow that
 * calls onClick when pressed.
 */
package ai.echo.core.ui.component

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.discover.AppBarContent

/** A top bar's back button: the back arrow (written from the chat top bar's call). */
@Composable
fun BackButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    IconButton(onClick = onClick, modifier = modifier) {
        AppBarContent.BackIcon()
    }
}
