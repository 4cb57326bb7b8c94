/*
 * Builds a 36dp-high row whose padding and content depend on the single showStopButton flag fixed
 * at construction.
 */
package ai.echo.core.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.play_billing.o
import ai.echo.R
import app.theme.EchoFonts.LocalEchoFontFamily as LocalTypography

/**
 * Icon row that also shows the stop label when showStopButton is set.
 */
private class StopButtonContent(private val showStopButton: Boolean) {

    @Composable
    fun Content() {
        // Padding of 12 at the start and 16 at the end fits the icon plus label, while 6dp on
        // every side keeps the icon-only row compact.
        val contentPadding = if (showStopButton) {
            PaddingValues(start = 12.dp, end = 16.dp)
        } else {
            PaddingValues(6.dp)
        }
        // The 36dp height includes padding, so the icon-only case leaves 24dp of vertical space
        // for the icon.
        Row(
            modifier = Modifier.height(36.dp).padding(contentPadding),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(o.b0(), contentDescription = null)
            // The 4dp spacing takes effect only when this label is present, since a single child
            // has no gap.
            if (showStopButton) {
                Text(
                    stringResource(R.string.chat_stop_button),
                    style = LocalTypography.current.buttonSemiBold14,
                )
            }
        }
    }
}
