/*
 * Draws one piece of home-screen content chosen by an integer kind, taking its icons from uiState.
 * Kind 1 draws the settings icon. Kinds 0 and 2 to 6 draw the home-selected icon. Kind 7 adds a
 * new-chat label to that icon. Any other kind draws an empty-conversations message, and below it a
 * nested kind 7 slot tinted with the accent colour, so the fallback reuses the kind 7 layout.
 */
package ai.echo.core.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import components.ProvideContentColor
import resources.ChatResources.stringResource
import app.ui.resources.Resources2
import app.theme.EchoColorSchemeDefaults.LocalDefaultColorScheme as LocalEchoColors
import app.theme.EchoFonts.LocalEchoFontFamily as LocalEchoTypography
import ai.echo.R as Res

/**
 * kind is matched exactly against 0 to 7, so negative values and values above 7 all get the
 * empty-state layout.
 */
class HomeScreenSlot(
    val uiState: Resources2,
    val kind: Int
) {

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                Icon(uiState.homeSelectedIcon, null)
            }
            1 -> {
                Icon(uiState.settingsIcon, null)
            }
            2 -> {
                Icon(uiState.homeSelectedIcon, null)
            }
            3 -> {
                Icon(uiState.homeSelectedIcon, null)
            }
            4 -> {
                Icon(uiState.homeSelectedIcon, null)
            }
            5 -> {
                Icon(uiState.homeSelectedIcon, null)
            }
            6 -> {
                Icon(uiState.homeSelectedIcon, null)
            }
            7 -> {
                Icon(uiState.homeSelectedIcon, null)
                // The kind 7 branch emits the Icon and the Text as two sibling children with no
                // wrapper, so how they are arranged depends entirely on the caller's layout.
                Text(
                    text =
                                    stringResource(Res.string.new_chat_button),
                                style =
                                    LocalEchoTypography.current.buttonBold14

                )
            }
            else -> {
                // The 12dp padding wraps both the message and the button row, and both are centred
                // horizontally.
                Column(
                    modifier = Modifier.padding(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text =
                                            stringResource(Res.string.home_empty_conversations_info),
                                        modifier = Modifier.padding(horizontal = 2.dp),
                                        textAlign = TextAlign.Center,
                                        style = LocalEchoTypography.current.bodyRegular16

                    )
                    // This fixed 12dp gap separates the message text from the new-chat row.
                    Spacer(modifier = Modifier.height(12.dp))
                    // This Row places the two loose children from kind 7 side by side, 8dp apart
                    // and vertically centred.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Shows the new chat slot in the accent color
                        ProvideContentColor(LocalEchoColors.current.accent1) { HomeScreenSlot(uiState, 7)() }
                    }
                }
            }
        }
    }
}
