/*
 * Serves three callbacks chosen by kind. Kinds 0 and 1 cast the incoming Boolean but never use it;
 * they pass items, flag and callback to Paywall.onTrialToggled or PaywallContent.onTrialToggled.
 * TrialSwitchSection builds kind 0 as its checked-change handler. Any other kind treats p1 as a
 * lazy list scope. For each destination-to-list entry in the map, it adds one header item keyed by
 * the destination's date, then one run of items for that list, all sharing the same flag and
 * callback.
 */
package ai.echo.core.ui.component

import ai.echo.core.chatapi.ChatApiBlocks
import ai.echo.feature.history.`HistoryScreenKt$ConversationsLayout$lambda$12$lambda$11$$inlined$items$1`
import ai.echo.feature.history.`HistoryScreenKt$ConversationsLayout$lambda$12$lambda$11$$inlined$items$2`
import ai.echo.feature.history.`HistoryScreenKt$ConversationsLayout$lambda$12$lambda$11$$inlined$items$3`
import androidx.compose.runtime.MutableState
import ui.ChatDestination
import androidx.compose.foundation.lazy.o
import androidx.compose.foundation.lazy.q

class ConversationListContent(
    @JvmField val kind: Int,
    @JvmField val items: Any?,
    @JvmField val callback: Any?,
    @JvmField val flag: Boolean
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                p1 as Boolean
                Paywall.onTrialToggled(items as List<*>, flag, callback as (Any?) -> Unit)
            }
            1 -> {
                p1 as Boolean
                PaywallContent.onTrialToggled(items as List<*>, flag, callback as MutableState<*>)
            }
            else -> {
                val scope = p1 as androidx.compose.foundation.lazy.f_2
                // Sections follow the map's iteration order, so an ordered map yields headers in
                // order.
                for (entry in (items as Map<*, *>).entries) {
                    val key = entry.key as ChatDestination
                    val value = entry.value as List<*>
                    // The item key is the epoch day, clamped to the Int range
                    val epochDay = key.date.toEpochDay()
                    // An epoch day of 19000 stays 19000. Only days beyond the Int range are
                    // clamped, so Int.MAX_VALUE stands for every later day.
                    val itemKey = epochDay.coerceIn(Int.MIN_VALUE.toLong(), Int.MAX_VALUE.toLong()).toInt()
                    val contentType = SectionContentType(6, key)
                    val headerContent = SectionHeaderContent(6, key)
                    // The header is added before its rows, so each section's items come directly
                    // after it.
                    scope.o(itemKey, contentType, androidx.compose.runtime.internal.a_2(-176376938, headerContent, true))
                    val keyBlock = ChatApiBlocks(27)
                    val contentTypeBlock = ChatApiBlocks(28)
                    val size = value.size
                    // Blocks 27 and 28 produce per-item keys and content types. Wrapping each with
                    // the same list keeps keys, types and content aligned by index.
                    val itemKeys = `HistoryScreenKt$ConversationsLayout$lambda$12$lambda$11$$inlined$items$1`(keyBlock, value)
                    val itemContentTypes = `HistoryScreenKt$ConversationsLayout$lambda$12$lambda$11$$inlined$items$2`(contentTypeBlock, value)
                    val itemContent = `HistoryScreenKt$ConversationsLayout$lambda$12$lambda$11$$inlined$items$3`(
                        value,
                        flag,
                        callback as (Any?) -> Unit
                    )
                    // Adds value.size items in one call; an empty list adds a header with no rows.
                    scope.q(size, itemKeys, itemContentTypes, androidx.compose.runtime.internal.a_2(-632812321, itemContent, true))
                }
            }
        }
    }
}
