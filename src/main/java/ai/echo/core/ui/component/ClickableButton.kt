package ai.echo.core.ui.component

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import app.discover.AppBarContent

/**
 * The settings top bar's navigation button as SettingsTopBar calls it (ClickableButton(onClick)):
 * the app's back arrow in an icon button. (PaywallDialogs.kt's ClickableButton(onClick, modifier),
 * left out, is another piece: a blank filled button.)
 */
@Composable
fun ClickableButton(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        AppBarContent.BackIcon()
    }
}
