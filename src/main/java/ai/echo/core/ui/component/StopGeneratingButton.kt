/*
 * Draws a rounded surface button with a stop icon, and optionally a text label, that calls onClick
 * when tapped. The label string is read once and used either as visible text or as the icon's
 * description.
 */
package ai.echo.core.ui.component

import ai.echo.R
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.EchoColorSchemeDefaults

/**
 * Stops the answer being written (written from the message list's call); [showLabel] adds the stop
 * text beside the icon, else the text is the icon's description.
 */
@Composable
fun StopGeneratingButton(onClick: () -> Unit, modifier: Modifier, showLabel: Boolean) {
    val colors = EchoColorSchemeDefaults.LocalDefaultColorScheme.current
    // Colours come from the default scheme: a surface fill and onSurface content, which the icon
    // and the text take up as their content colour.
    Surface(onClick = onClick, modifier = modifier, shape = RoundedCornerShape(16.dp), color = colors.surface, contentColor = colors.onSurface) {
        Row(modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            val label = stringResource(R.string.chat_stop_button)
            // With the label shown, the icon's description is null, so the text is not read twice.
            // Without the label, the icon carries the text.
            Icon(Icons.Filled.Stop, contentDescription = if (showLabel) null else label)
            if (showLabel) {
                // The 4 dp spacer separates icon and text only when both are drawn.
                Spacer(Modifier.width(4.dp))
                Text(label)
            }
        }
    }
}
