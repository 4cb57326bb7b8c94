/*
 * MessageWithUpgrade resolves the title and description ids, then hands the strings to
 * TitleDescriptionRow. That row stacks a 96 dp image, a headline title and a dimmer body
 * description in a centred column.
 */
package ai.echo.core.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.LocalEchoColors
import theme.LocalEchoTypography
import theme.body
import theme.headline
import theme.onBackgroundAlpha

/**
 * The message above the plans of a limit paywall (ogMessageLimit): [TitleDescriptionRow] with the
 * title and description read from their string ids.
 */
@Composable
fun MessageWithUpgrade(imageRes: Int, titleRes: Int, descriptionRes: Int, modifier: Modifier = Modifier) {
    TitleDescriptionRow(imageRes, stringResource(titleRes), stringResource(descriptionRes), modifier)
}

/** An image above a centred title and a description (the vision paywall's message). */
@Composable
fun TitleDescriptionRow(imageRes: Int, title: String, description: String, modifier: Modifier = Modifier) {
    // The caller's modifier comes first and fillMaxWidth is appended, so the column always takes
    // the full width it is offered.
    Column(modifier = modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        // A null content description marks the image as decorative, so accessibility services skip
        // it and read only the two texts.
        Image(painter = painterResource(imageRes), contentDescription = null, modifier = Modifier.size(96.dp))
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = title,
            color = LocalEchoColors.current.onBackground,
            textAlign = TextAlign.Center,
            style = LocalEchoTypography.current.headline,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The description uses onBackground at 0.75 alpha while the title uses it in full, so the
        // description reads one step quieter.
        Text(
            text = description,
            color = LocalEchoColors.current.onBackgroundAlpha(0.75),
            textAlign = TextAlign.Center,
            style = LocalEchoTypography.current.body,
        )
    }
}
