/*
 * Takes each emitted list of conversations, buckets them by the local calendar date of their
 * update time, and sends the date-to-list map downstream.
 */
package ai.echo.feature.history

import kotlinx.coroutines.flow.FlowCollector
import app.chat.model.Conversation
import kotlinx.datetime.LocalDate
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

// Groups the conversations by the destination derived from their update time.
class HistoryGroupingCollector(val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val map = mutableMapOf<LocalDate, MutableList<Any?>>()
        // A non-list value or a non-Conversation item throws a cast error.
        for (conv in (value as List<*>)) {
            val updatedAt = (conv as Conversation).updatedAt
            // A conversation with no update time throws here and ends the whole emission.
            updatedAt!!
            val into = TimeZone.currentSystemDefault()
            val target : Instant = updatedAt
            val dist : LocalDate = target.toLocalDateTime(into).date

            // The insertion-ordered map keeps dates in the order each was first seen.
            val postsInDestination = map.getOrPut(dist, { mutableListOf() });
            postsInDestination.add(conv);
        }
        this.downstream.emit(map)
    }
}
