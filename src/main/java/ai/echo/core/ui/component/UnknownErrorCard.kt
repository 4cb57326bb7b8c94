/*
 * Draws a rounded error card: a title over a message on the scheme's error colour at 0.28, with
 * text in the onError colour.
 */
package ai.echo.core.ui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.EchoColorSchemeDefaults
import app.theme.EchoFonts

/** A card telling that something went wrong: [errorTitle] over [errorMessage] (written from its call). */
@Composable
fun UnknownErrorCard(errorTitle: String, errorMessage: String, modifier: Modifier = Modifier) {
    val colors = EchoColorSchemeDefaults.LocalDefaultColorScheme.current
    val typography = EchoFonts.LocalEchoFontFamily.current
    // Both texts take onError from the Surface as their content colour, while the caller's
    // modifier sizes and places the card.
    Surface(modifier = modifier, shape = RoundedCornerShape(16.dp), color = colors.errorAt(0.28), contentColor = colors.onError) {
        Column(modifier = Modifier.padding(16.dp)) {
            // The title and the message get separate styles from the app's font family and are
            // stacked with no gap beyond the 16 dp padding.
            Text(errorTitle, style = typography.subtitleSemiBold16)
            Text(errorMessage, style = typography.bodyRegular14)
        }
    }
}
