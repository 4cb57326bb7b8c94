package designsystem

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme2.EchoTheme

/** The app's theme, light or dark as [darkTheme] asks. */
@Composable
fun AppTheme(darkTheme: Boolean, content: @Composable () -> Unit) = EchoTheme(darkTheme = darkTheme, content = content)

/** An icon of the design system, tinted with [tint]. */
@Composable
fun AppIcon(imageVector: ImageVector, contentDescription: String?, tint: Color, modifier: Modifier = Modifier) =
    Icon(imageVector = imageVector, contentDescription = contentDescription, modifier = modifier, tint = tint)
