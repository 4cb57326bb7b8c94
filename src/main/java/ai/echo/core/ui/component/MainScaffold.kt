/*
 * Lays out the main screens in AppScaffold. The top bar names the selected destination and holds
 * the optional trial button and the settings button, and the bottom bar draws one item per
 * MainDestination entry. Selection is not kept here: a tap only reports the entry, and the caller
 * must pass it back as selectedDestination.
 */
package ai.echo.core.ui.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.discover.AppScaffold
import app.resources.StringIds
import app.theme.EchoFonts

/**
 * Position i must match MainDestination ordinal i; for example, History, ordinal 2, reads
 * navigation_item_history. A new entry without a label here throws IndexOutOfBoundsException when
 * it is drawn.
 */
private val destinationLabels =
    listOf(StringIds.navigation_item_home, StringIds.navigation_item_discover, StringIds.navigation_item_history)
/**
 * Indexed by ordinal like the labels, so Discover, ordinal 1, gets the search icon.
 */
private val destinationIcons = listOf(Icons.Filled.Home, Icons.Filled.Search, Icons.Filled.List)

/**
 * The main screens' scaffold: a top bar with the screen's name, the trial button (when
 * [showTrialButton]) and the settings button, and the bottom bar of the [MainDestination]s with
 * [selectedDestination] selected; a tap on one calls [onDestinationClick].
 */
@Composable
fun MainScaffold(
    showTrialButton: Boolean,
    onSettingsClick: () -> Unit,
    onTrialClick: () -> Unit,
    selectedDestination: MainDestination,
    modifier: Modifier = Modifier,
    onDestinationClick: (MainDestination) -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) {
    AppScaffold(
        modifier = modifier,
        topBar = {
            Row(
                Modifier.fillMaxWidth().statusBarsPadding().padding(start = 16.dp, end = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The weight gives the title all the width left after the buttons, which pushes
                // them to the end of the row.
                Text(
                    stringResource(destinationLabels[selectedDestination.ordinal]),
                    Modifier.weight(1f),
                    style = EchoFonts.current.titleBold24,
                )
                // Shown only when showTrialButton is true; otherwise the weighted title widens to
                // fill the gap.
                if (showTrialButton) {
                    TextButton(onClick = onTrialClick) { Text(stringResource(StringIds.trial_button)) }
                }
                IconButton(onClick = onSettingsClick) {
                    Icon(Icons.Filled.Settings, contentDescription = stringResource(StringIds.settings_title))
                }
            }
        },
        bottomBar = {
            NavigationBar {
                // Entries draw in declaration order, and an item is selected by equality with
                // selectedDestination, so exactly one item is highlighted.
                MainDestination.entries.forEach { destination ->
                    NavigationBarItem(
                        selected = destination == selectedDestination,
                        onClick = { onDestinationClick(destination) },
                        icon = { Icon(destinationIcons[destination.ordinal], contentDescription = null) },
                        label = { Text(stringResource(destinationLabels[destination.ordinal])) },
                    )
                }
            }
        },
        content = content,
    )
}
