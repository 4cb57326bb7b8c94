/*
 * Renders one editor pick page: the pick at pageIdx is shown as an EditorPickItem. Its click
 * wrapper is remembered per callback and pick, and onConversationClick is passed through as
 * isFavoritesTab.
 */
package ai.echo.feature.home

import ai.echo.core.data.util.DeferredAction
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import app.chat.model.EditorPick
import editorpicks.EditorPickItem

class HomePagerItem(
    private val members: List<EditorPick>,
    private val onConversationClick: Boolean,
    private val onConversationDeleted: (EditorPick) -> Unit,
) : @Composable (PagerScope, Int, Composer, Int) -> Unit {
    @Composable
    override fun invoke(
        pagerScope: PagerScope,
        pageIdx: Int,
        composer: Composer,
        realIdx: Int,
    ) {
        // pageIdx must fall inside members, so the page count has to equal members.size.
        val conversation = members[pageIdx]
        val onClick = remember(onConversationDeleted, conversation) { DeferredAction(12, onConversationDeleted, conversation) }
        EditorPickItem(conversation = conversation, isFavoritesTab = onConversationClick, onClick = onClick, modifier = null)
    }
}
