/*
 * Draws a compact see-all link: the localized label followed by a faded arrow, both in the theme's
 * primary colour, inside a rounded, clickable row.
 */
package ai.echo.core.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.StringIds
import app.theme.EchoColorSchemeDefaults as ColorSchemeDefaults
import appicons.AppIcons
import theme.LocalEchoTypography as LocalTypography
import theme.linkText

@Composable
fun SeeAllButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Clip comes before clickable so the press ripple stays inside the 16 dp corners. Padding
    // comes after, so the padded area is part of the touch target.
    Row(
        modifier =
            modifier
                .clip(RoundedCornerShape(16.dp))
                .clickable(onClick = onClick)
                .padding(start = 8.dp, top = 4.dp, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label's 3 dp vertical padding adds to the row's 4 dp, leaving 7 dp above and below
        // the text.
        Text(
            text = stringResource(StringIds.home_see_all_button),
            modifier = Modifier.padding(vertical = 3.dp),
            color = ColorSchemeDefaults.LocalDefaultColorScheme.current.primary,
            style = LocalTypography.current.linkText,
        )
        // The arrow has no content description, so accessibility reads only the label. Its 0.4
        // alpha dims it against the label in the same colour.
        Icon(
            imageVector = AppIcons.iconArrow(),
            contentDescription = null,
            modifier = Modifier.alpha(0.4f),
            tint = ColorSchemeDefaults.LocalDefaultColorScheme.current.primary,
        )
    }
}
