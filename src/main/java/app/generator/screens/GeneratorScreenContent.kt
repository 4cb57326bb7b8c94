/*
 * Renders one of fifteen fixed layouts chosen by an integer variant, with a default icon button
 * for any other value. Each layout passes the same onClick callback to its clickable control. An
 * instance holds only its two constructor values and is called like a composable function. The
 * variant is read again on each recomposition, so the chosen layout follows whatever value the
 * instance was built with.
 */
package app.generator.screens

import ai.echo.core.ui.component.ActionTextButton
import ai.echo.core.ui.component.AnimatedReadingText
import ai.echo.core.ui.component.CoreButtonContents
import ai.echo.core.ui.component.CoreComposables
import ai.echo.core.ui.component.IndicatorIcon
import ai.echo.core.ui.component.TrailingActionButton
import ai.echo.feature.ancestryanalyzer.component.AncestryComposables
import ai.echo.feature.chat.component.ChatEmptyComposables
import ai.echo.feature.imagegenerator.ImageGeneratorComposables
import ai.echo.feature.settings.SettingsButton
import ai.echo.feature.settings.SettingsPreviewSingletons
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import buttons.AppButtons
import common.CommonComposables
import home.HomeComposables
import resources.R
import shared.SharedComposables
import theme.LocalEchoColors
import theme.LocalEchoTypography
import widgets.ActionButton

/**
 * Composable content picked by [variant]; every variant wires [onClick] into its control.
 */
class ActionContent(val variant: Int, val onClick: () -> Unit) {

    /**
     * As an operator, invoke lets a caller write content() inside its own composable, and it must
     * be called from composition like any composable.
     */
    @Composable
    operator fun invoke() {
        // Any value outside 0 to 14, negatives included, falls through to the else branch.
        when (variant) {
            0 -> {
                // No modifier is passed, so the button keeps its default size.
                IconButton(onClick = onClick, content = ScreenComposables.iconContent)
            }
            // Variants 1 and 3 share the fixed 24 dp size and differ only in their content source.
            1 -> {
                IconButton(
                    onClick = onClick,
                    modifier = Modifier.size(24.dp),
                    content = CoreComposables.alternateIconContent
                )
            }
            // fillMaxWidth comes before padding, so the width is claimed first and then inset by
            // 36 dp per side; in a 360 dp parent, 288 dp remain for the button's content.
            2 -> {
                AppButtons.Primary(
                    onClick = onClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 36.dp),
                    content = CoreComposables.buttonContent
                )
            }
            3 -> {
                IconButton(
                    onClick = onClick,
                    modifier = Modifier.size(24.dp),
                    content = CoreComposables.iconContent
                )
            }
            // Same as variant 2 but with no horizontal inset, and with content taken from
            // CoreButtonContents.
            4 -> {
                AppButtons.Primary(
                    onClick = onClick,
                    modifier = Modifier.fillMaxWidth(),
                    content = CoreButtonContents.buttonContent
                )
            }
            5 -> {
                // One value serves both the row padding and the leading spacer, so the indicator
                // starts 16 dp from the row's start edge (8 padding plus 8 spacer).
                val spacing = 8.dp
                Row(
                    modifier = Modifier.padding(spacing),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Spacer(Modifier.width(spacing))
                    IndicatorIcon(Modifier.requiredSize(24.dp))
                    Spacer(Modifier.width(10.dp))
                    // weight(1f) gives the text all the width left after the fixed items, which
                    // pushes the trailing button to the row's end.
                    AnimatedReadingText(Modifier.weight(1f))
                    TrailingActionButton(onClick = onClick)
                }
            }
            6 -> {
                IconButton(onClick = onClick, content = AncestryComposables.iconContent)
            }
            7 -> {
                IconButton(onClick = onClick, content = ChatEmptyComposables.iconContent)
            }
            8 -> {
                // ActionButton gets only onClick and no modifier or content here.
                ActionButton(onClick = onClick)
            }
            9 -> {
                // The full-size box centres the column both ways within whatever space the parent
                // gives.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // This 16 dp both separates the column's children and sets the indicator size;
                    // with 8 dp padding, the indicator slot is 32 dp square.
                    val spacing = 16.dp
                    Column(
                        verticalArrangement = Arrangement.spacedBy(spacing),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The colour comes from LocalContentColor, so it follows the content
                        // colour that surrounds this layout.
                        CircularProgressIndicator(
                            modifier = Modifier
                                .padding(8.dp)
                                .size(spacing),
                            color = LocalContentColor.current,
                            strokeWidth = 1.dp
                        )
                        Text(
                            text = stringResource(R.string.image_generator_loading),
                            textAlign = TextAlign.Center,
                            style = LocalEchoTypography.current.labelStyle
                        )
                        // In this loading layout, the text button is the only control that gets
                        // onClick.
                        ActionTextButton(onClick = onClick)
                    }
                }
            }
            10 -> {
                IconButton(onClick = onClick, content = ImageGeneratorComposables.iconContent)
            }
            11 -> {
                SettingsButton(onClick = onClick)
            }
            12 -> {
                IconButton(onClick = onClick, content = SettingsPreviewSingletons.iconContent)
            }
            13 -> {
                val spacing = 8.dp
                // The top inset is 14 dp plus the shared 8 dp, which is 22 dp; the other sides use
                // 8 dp.
                Column(
                    modifier = Modifier.padding(
                        start = spacing,
                        top = 14.dp + spacing,
                        end = spacing,
                        bottom = spacing
                    ),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(R.string.home_no_favorites_title),
                        style = LocalEchoTypography.current.titleStyle
                    )
                    // Unlike the title above, the body text gets an explicit colour from the
                    // theme's contentColor.
                    Text(
                        text = stringResource(R.string.home_no_favorites_text),
                        color = LocalEchoColors.current.contentColor(0.52),
                        style = LocalEchoTypography.current.bodyStyle
                    )
                    // An 8 dp gap separates the text from the secondary button.
                    Spacer(Modifier.height(spacing))
                    AppButtons.Secondary(
                        onClick = onClick,
                        content = HomeComposables.buttonContent
                    )
                }
            }
            14 -> {
                // 14 is the last explicit variant; every higher value uses the fallback below.
                IconButton(onClick = onClick, content = SharedComposables.iconContent)
            }
            else -> {
                // The fallback still passes onClick, so an unknown variant renders a clickable
                // icon button rather than nothing.
                IconButton(onClick = onClick, content = CommonComposables.iconContent)
            }
        }
    }
}
