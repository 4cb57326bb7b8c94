/*
 * Lays out two buttons for two click callbacks, choosing one of four side-by-side rows or a
 * stacked column by an integer variant. Each row gives both buttons equal weight, with an outlined
 * button on the left and a filled one on the right. The rows differ only in content slot, padding
 * and colors.
 */
package ai.echo.core.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.discover.ButtonDefaults
import app.discover.ButtonVariants
import app.theme.EchoColorSchemeDefaults.LocalDefaultColorScheme as LocalEchoColorScheme

/**
 * leftContent and rightContent are used as onClick handlers, not as composable content; the button
 * labels come from the content objects each variant picks.
 */
internal class WeightedPairContent(
    private val leftContent: () -> Unit,
    private val rightContent: () -> Unit,
    private val variant: Int
) : @Composable () -> Unit {
    // The variant picks one of several two-button layouts.
    @Composable
    override fun invoke() {
        // Values 0 to 3 select a row; any other value, negatives included, falls through to the
        // stacked column.
        when (variant) {
            0 -> Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // weight(1f) on both buttons splits the width left after the 16.dp gap evenly, so
                // a 360.dp row gives each button 172.dp.
                ButtonVariants.Outlined(
                    onClick = leftContent,
                    modifier = Modifier.weight(1f),
                    content = ColoredRowContent.start
                )
                // Only variants 0 and 1 give the filled button the theme's primary and onPrimary
                // colors from the composition local.
                ButtonVariants.Filled(
                    onClick = rightContent,
                    modifier = Modifier.weight(1f),
                    colors = ButtonDefaults.buttonColors(
                        LocalEchoColorScheme.current.primary,
                        LocalEchoColorScheme.current.onPrimary
                    ),
                    content = ColoredRowContent.end
                )
            }
            // Same as variant 0, except both buttons set their content padding to zero and use the
            // padded colored slots.
            1 -> Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                ButtonVariants.Outlined(
                    onClick = leftContent,
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(0.dp),
                    content = PaddedColoredRowContent.start
                )
                ButtonVariants.Filled(
                    onClick = rightContent,
                    modifier = Modifier.weight(1f),
                    colors = ButtonDefaults.buttonColors(
                        LocalEchoColorScheme.current.primary,
                        LocalEchoColorScheme.current.onPrimary
                    ),
                    contentPadding = PaddingValues(0.dp),
                    content = PaddedColoredRowContent.end
                )
            }
            // Here only the filled button has zero content padding, and it keeps the default
            // button colors.
            2 -> Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                ButtonVariants.Outlined(
                    onClick = leftContent,
                    modifier = Modifier.weight(1f),
                    content = PaddedRowContent.start
                )
                ButtonVariants.Filled(
                    onClick = rightContent,
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(0.dp),
                    content = PaddedRowContent.end
                )
            }
            // Both buttons keep their default padding and colors.
            3 -> Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                ButtonVariants.Outlined(
                    onClick = leftContent,
                    modifier = Modifier.weight(1f),
                    content = PlainRowContent.start
                )
                ButtonVariants.Filled(
                    onClick = rightContent,
                    modifier = Modifier.weight(1f),
                    content = PlainRowContent.end
                )
            }
            else -> Column(
                modifier = Modifier.padding(horizontal = 24.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // In the stacked form the left callback goes to ActionButton on top and the right
                // callback to an outlined button below. Both are full width inside 24.dp of side
                // padding, with 8.dp between them.
                ActionButton(leftContent, Modifier.fillMaxWidth())
                ButtonVariants.Outlined(
                    onClick = rightContent,
                    modifier = Modifier.fillMaxWidth(),
                    content = StackedContent.secondary
                )
            }
        }
    }
}
