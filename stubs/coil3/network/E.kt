// Not a library: the minifier's name E for a composable of the app that R8 merged into this package
// (its body not recovered). The settings sections call E(modifier, shape) { content } to hold their
// rows in a shape below the section's title; it stands in as a Surface of that shape in the theme's
// surface colour, which clips the rows to it.
package coil3.network

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import theme.LocalEchoColors

@Composable
fun E(modifier: Modifier?, shape: Shape, content: @Composable () -> Unit) {
    Surface(modifier = modifier ?: Modifier, shape = shape, color = LocalEchoColors.current.surface, content = content)
}
