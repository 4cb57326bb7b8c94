/*
 * Reads the colour scheme at call time and hands background and onBackground to a material3
 * Surface, whose content then takes onBackground as its content colour.
 */
package surfaces

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.EchoColorSchemeDefaults.LocalDefaultColorScheme

/** A full screen's background in the theme's background and content colours. */
@Composable
fun ScreenBackground(modifier: Modifier, content: @Composable () -> Unit) {
    val colors = LocalDefaultColorScheme.current
    Surface(modifier = modifier, color = colors.background, contentColor = colors.onBackground, content = content)
}
