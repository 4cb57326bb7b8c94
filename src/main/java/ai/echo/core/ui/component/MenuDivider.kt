/*
 * Draws a full-width divider whose colour is read from LocalDefaultColorScheme, so it follows the
 * scheme provided above it.
 */
package ai.echo.core.ui.component

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import app.theme.EchoColorSchemeDefaults.LocalDefaultColorScheme

/** The thin line between two items of a menu, in the theme's onSurface at low alpha. */
@Composable
fun MenuDivider() {
    HorizontalDivider(color = LocalDefaultColorScheme.current.onSurfaceAt(0.08))
}
