/*
 * Two thin wrappers that pass their arguments straight through. ColoredCard puts content on a
 * material3 Surface with a fixed 16 dp rounded shape, and EchoScaffold forwards every argument to
 * AppScaffold unchanged.
 */
package components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.discover.AppScaffold

// The containers the settings screen names, onto the app's own: a coloured card and the scaffold.

/** A rounded card in [color] around [content]. */
@Composable
fun ColoredCard(color: Color, content: @Composable () -> Unit) {
    // Surface also derives its content colour from color through contentColorFor, so text inside
    // follows that colour's matching content colour.
    Surface(shape = RoundedCornerShape(16.dp), color = color, content = content)
}

/** The app's scaffold (AppScaffold) with a top bar and the content's window insets. */
@Composable
fun EchoScaffold(
    topBar: @Composable () -> Unit,
    contentWindowInsets: WindowInsets,
    content: @Composable (PaddingValues) -> Unit,
) {
    AppScaffold(topBar = topBar, contentWindowInsets = contentWindowInsets, content = content)
}
