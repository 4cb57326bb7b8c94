package ai.echo.core.ui.component

import androidx.compose.runtime.Composable

/**
 * The settings top bar's navigation button as SettingsTopBar calls it (ClickableButton(onClick)):
 * the app's back button. (PaywallDialogs.kt's ClickableButton(onClick, modifier), left out, is
 * another piece: a blank filled button.)
 */
@Composable
fun ClickableButton(onClick: () -> Unit) = BackButton(onClick)
