/*
 * Fills a lazy list with the discover feed: an actions row first, then the sections in runs of
 * four. An optional header card follows the first section, and while collapsed a notification item
 * sits between runs. Null sections leave only the actions row.
 */
package ai.echo.feature.discover

import ai.echo.core.ui.component.ActionsLambda
import ai.echo.feature.chat.component.ChatNotificationContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.chat.model.Chatbot
import app.chat.model.DiscoverSection

fun LazyListScope.DiscoverSectionsContent(
    sections: List<DiscoverSection>?,
    expanded: Boolean,
    onSeeAll: () -> Unit,
    header: Chatbot?,
    onItemClick: (DiscoverSection) -> Unit,
    onRefresh: (DiscoverSection) -> Unit,
    resources: (DiscoverSection) -> Unit,
    onItemAction: (DiscoverSection) -> Unit,
    onHeaderClick: () -> Unit,
    footer: () -> Unit,
): Unit {
    item { ActionsLambda(expanded = expanded, onSeeAll = onSeeAll) }
    // Sections are shown in groups of four, separated by a footer item.
    val groups = sections?.chunked(4)
    // With a header, the first run becomes a card holding section 1, then the header card, then
    // sections 2 to 4 as separate items.
    groups?.forEachIndexed { index, group ->
        if (header != null && index == 0) {
            // In the first group, with a header present, the first section goes into one card before
            // the header card.
            item {
                DiscoverCard(
                    sections = group.take(1),
                    expanded = expanded,
                    onItemClick = onItemClick,
                    onRefresh = onRefresh,
                    resources = resources,
                    onItemAction = onItemAction,
                )
            }
            item { DiscoverHeaderCard(header = header, onClick = onHeaderClick) }
            // Items are keyed by section id, so ids must be unique across the whole list, or the
            // lazy list throws.
            items(group.drop(1), key = { it.id }, contentType = { "section" }) { section ->
                SectionLayout(section, expanded, onItemClick, onRefresh, resources, onItemAction)
            }
        } else {
            items(group, key = { it.id }, contentType = { "section" }) { section ->
                SectionLayout(section, expanded, onItemClick, onRefresh, resources, onItemAction)
            }
        }
        // No notification follows the last run: ten sections form runs of 4, 4 and 2 with two
        // notification items between them. When expanded, none are shown.
        if (!expanded && index != groups.lastIndex) {
            item { ChatNotificationContent(onInstall = footer) }
        }
    }
}
