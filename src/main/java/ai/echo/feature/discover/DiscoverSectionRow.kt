/*
 * Adds one lazy-list item per section, each drawn by DiscoverSectionItem with the shared category,
 * expansion flag and callbacks.
 */
package ai.echo.feature.discover

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import model.DiscoverCategory
import app.chat.model.DiscoverSection

fun LazyListScope.DiscoverSectionRow(
    sections: List<DiscoverSection>,
    category: DiscoverCategory,
    expanded: Boolean,
    onItemClick: (DiscoverSection) -> Unit,
    onRefresh: (DiscoverSection) -> Unit,
    resources: (DiscoverSection) -> Unit,
): Unit {
    // No key is given, so Compose ties item state to list position rather than to section
    // identity.
    items(sections) { section ->
        DiscoverSectionItem(
            section = section,
            category = category,
            expanded = expanded,
            onItemClick = onItemClick,
            onRefresh = onRefresh,
            resources = resources,
        )
    }
}
