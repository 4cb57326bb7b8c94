/*
 * Lays out the discover screen as a full-size box: the sections list fills it, and a primary start
 * button sits in a nearly opaque bar pinned to the bottom. The bar writes its measured size into
 * remembered state. That height goes back to the list as bottom content padding, so the last items
 * can scroll clear of the bar. The first frame uses zero padding, and changing the state
 * recomposes the list with the measured height.
 */
package ai.echo.feature.discover

import ai.echo.core.ui.component.ButtonLabel
import ai.echo.core.ui.layout.onDpSizeChanged
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import buttons.AppButtons
import app.chat.model.Chatbot
import app.chat.model.DiscoverSection
import text.TextResource
import theme.LocalAppColors

@Composable
fun DiscoverScreenContent(
    padding: PaddingValues,
    sections: List<DiscoverSection>,
    header: Chatbot?,
    expanded: Boolean,
    onSeeAll: () -> Unit,
    onItemClick: (DiscoverSection) -> Unit,
    onHeaderClick: () -> Unit,
    onRefresh: (DiscoverSection) -> Unit,
    resources: (DiscoverSection) -> Unit,
    onItemAction: (DiscoverSection) -> Unit,
    footer: () -> Unit,
    onStartClick: () -> Unit,
    startLabel: TextResource,
): Unit {
    // Padding applies the incoming insets once, and consumeWindowInsets marks them as used so
    // inset-aware children don't add them again.
    Box(modifier = Modifier.fillMaxSize().padding(padding).consumeWindowInsets(padding)) {
        // Measured size of the bottom button bar, used to pad the list above it.
        var bottomBarSize by remember { mutableStateOf(DpSize.Zero) }
        DiscoverSectionsLayout(
            sections,
            header,
            expanded,
            onSeeAll,
            onItemClick,
            onHeaderClick,
            onRefresh,
            resources,
            onItemAction,
            footer,
            null,
            PaddingValues(bottom = bottomBarSize.height),
        )
        val scrimColor = LocalAppColors.current.background.copy(alpha = 0.95f)
        // onDpSizeChanged comes before padding in the chain, so the reported height includes the
        // 20.dp top and bottom padding; a 48.dp button gives an 88.dp bar and 88.dp of list
        // padding.
        Box(
            modifier = Modifier
                .onDpSizeChanged { bottomBarSize = it }
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .drawBehind { drawRect(color = scrimColor) }
                .padding(vertical = 20.dp),
            contentAlignment = Alignment.Center,
        ) {
            AppButtons.Primary(onStartClick, { DiscoverButtonIcon() }, { ButtonLabel(startLabel) })
        }
    }
}
