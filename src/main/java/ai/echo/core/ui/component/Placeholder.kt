/*
 * Draws one fixed-size loading block whose colour comes from LocalDefaultColorScheme, so it
 * follows the active scheme.
 */
package ai.echo.core.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.EchoColorSchemeDefaults.LocalDefaultColorScheme

/** A loading placeholder for chat content: a full-width rounded block in a faint theme colour. */
@Composable
fun Placeholder(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, then the width and the 56 dp height, and the rounded
    // background last, so the background fills exactly the sized block.
    Box(
        modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(LocalDefaultColorScheme.current.onSurfaceAt(0.08), RoundedCornerShape(12.dp))
    )
}
