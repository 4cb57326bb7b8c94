/*
 * Draws one event message in a 12 dp rounded surface filled with onBackground, with background as
 * the content colour, so the text inverts the screen.
 */
package ai.echo.core.ui.component

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.EchoColorSchemeDefaults

/** A snackbar's look: [eventText] on the inverse surface (written from its call). */
@Composable
fun PaywallSnackbarHost(eventText: String, modifier: Modifier = Modifier) {
    val colors = EchoColorSchemeDefaults.LocalDefaultColorScheme.current
    Surface(modifier = modifier, shape = RoundedCornerShape(12.dp), color = colors.onBackground, contentColor = colors.background) {
        // The padding sits inside the surface, so the fill extends 16 dp beside the text and 12 dp
        // above and below.
        Text(eventText, modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp))
    }
}
