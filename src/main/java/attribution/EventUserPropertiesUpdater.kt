/*
 * Pushes a user's acquisition attribution to EventBox as user properties, and also provides a
 * text-editing helper that removes emoji spans around a cursor. update on an instance forwards to
 * the companion's sendAttributionAnalytics. That function reads five fields from AcquisitionData,
 * keeps the non-null, non-empty ones under fixed attr_ keys, and sends the map in one call.
 * deleteSpansAroundSelection acts only on a collapsed selection: it widens the cursor by the
 * requested counts, grows that range to cover every EmojiSpan it touches, and deletes it as one
 * batch edit.
 */
package attribution

import android.text.Editable
import android.text.Selection
import android.view.inputmethod.InputConnection
import androidx.emoji2.text.EmojiSpan
import com.elvalia.acquisitionlib.datasource.acquisition.local.AcquisitionData
import net.elvalia.analyticslib.eventbox.EventBox

class EventUserPropertiesUpdater(val flagId: Int) {

    /**
     * Sends the attribution of [acquisitionData] as event user properties.
     */
    suspend fun update(acquisitionData: AcquisitionData) {
        sendAttributionAnalytics(acquisitionData)
    }

    companion object {
        @JvmField
        var instance: EventUserPropertiesUpdater? = null

        /**
         * Delete any [EmojiSpan] which is around the currently active selection in the
         * given [Editable].
         *
         * @return `true` if there is any [EmojiSpan] around the current selection,
        `false` otherwise.
         */
        @JvmStatic
        fun deleteSpansAroundSelection(
            ic: InputConnection,
            editable: Editable?,
            deleteBefore: Int,
            deleteAfter: Int,
            inCodePoints: Boolean
        ): Boolean {
            // A missing editable or a negative count is rejected before any range is computed.
            if (editable == null ||
                deleteBefore < 0 || deleteAfter < 0) {
                return false
            }
            var start = Selection.getSelectionStart(editable)
            var end = Selection.getSelectionEnd(editable)
            // Only a plain cursor qualifies; no selection (-1) or a selected range returns false
            // without deleting anything.
            if (start == -1 || end == -1 || start != end) {
                return false
            }
            if (inCodePoints) {
                var inputStart = start
                run {
                    var i = Math.max(deleteBefore, 0)
                    val len: Int = editable.length
                    if (inputStart < 0 || len < inputStart || i < 0) {
                        inputStart = -1
                        return@run
                    }
                    var containsHalfSurrogate = false
                    // Walks left from the cursor, counting deleteBefore code points; a low
                    // surrogate sets the pending flag and must be followed, going left, by its
                    // high surrogate to count as one. Example: with the letter a followed by a
                    // surrogate pair, cursor 3 and deleteBefore 1 visit the low half at 2, then
                    // the high half at 1, ending at inputStart 1.
                    while (true) {
                        if (i == 0) return@run
                        --inputStart
                        if (inputStart < 0) {
                            // Running off the start clamps to 0 unless a pair was left half read,
                            // in which case the whole call fails.
                            if (!containsHalfSurrogate) {
                                inputStart = 0
                            } else {
                                inputStart = -1
                            }
                            return@run
                        }
                        val c = editable[inputStart]
                        if (containsHalfSurrogate) {
                            if (!Character.isHighSurrogate(c)) {
                                inputStart = -1
                                return@run
                            }
                            --i
                            containsHalfSurrogate = false
                            continue
                        }
                        // A high surrogate met first, without its low half after it, is unpaired,
                        // so the scan gives up with -1.
                        if (Character.isSurrogate(c)) {
                            containsHalfSurrogate = true
                            if (Character.isHighSurrogate(c)) {
                                inputStart = -1
                                return@run
                            }
                            continue
                        }
                        --i
                    }
                }
                var inputEnd = end
                run {
                    var i = Math.max(deleteAfter, 0)
                    val len: Int = editable.length
                    if (inputEnd < 0 || len < inputEnd || i < 0) {
                        inputEnd = -1
                        return@run
                    }
                    var containsHalfSurrogate = false
                    // Mirror of the left walk: a high surrogate advances and must be followed by a
                    // low one. With a surrogate pair then b, cursor 0 and deleteAfter 1 end at
                    // inputEnd 2.
                    while (true) {
                        if (i == 0) return@run
                        if (inputEnd >= len) {
                            if (!containsHalfSurrogate) {
                                inputEnd = len
                            } else {
                                inputEnd = -1
                            }
                            return@run
                        }
                        val c = editable[inputEnd]
                        if (containsHalfSurrogate) {
                            if (!Character.isLowSurrogate(c)) {
                                inputEnd = -1
                                return@run
                            }
                            --i
                            ++inputEnd
                            containsHalfSurrogate = false
                            continue
                        }
                        if (Character.isSurrogate(c)) {
                            containsHalfSurrogate = true
                            if (Character.isLowSurrogate(c)) {
                                inputEnd = -1
                                return@run
                            }
                            ++inputEnd
                            continue
                        }
                        --i
                        ++inputEnd
                    }
                }
                start = inputStart
                end = inputEnd
                // A -1 from either walk means the counts cut through a surrogate pair, and nothing
                // is deleted.
                if (start == -1 || end == -1) {
                    return false
                }
            } else {
                // Char counts are simply clamped to the text: start 3 with deleteBefore 5 gives
                // max(-2, 0) = 0.
                start = Math.max(start - deleteBefore, 0)
                end = Math.min(end + deleteAfter, editable.length)
            }
            val spans = editable.getSpans<EmojiSpan>(
                start, end,
                EmojiSpan::class.java
            )
            if (spans != null && spans.isNotEmpty()) {
                for (span in spans) {
                    val spanStart = editable.getSpanStart(span)
                    val spanEnd = editable.getSpanEnd(span)
                    // Each overlapping span pulls the range out to its own bounds, so a span only
                    // partly inside the range is still removed whole.
                    start = Math.min(spanStart, start)
                    end = Math.max(spanEnd, end)
                }
                start = Math.max(start, 0)
                end = Math.min(end, editable.length)
                // The deletion goes straight to the Editable, wrapped in one batch edit on the
                // connection. True is returned only after it has happened, and false when no
                // EmojiSpan lies in range.
                ic.beginBatchEdit()
                editable.delete(start, end)
                ic.endBatchEdit()
                return true
            }
            return false
        }

        @JvmStatic
        suspend fun sendAttributionAnalytics(acquisitionData: AcquisitionData) {
            val attrParams = mutableMapOf<String, String>()
            val acquisitionProperties = acquisitionData.acquisitionProperties
            // Arguments are positional: adset lands in the adGroup parameter and so under
            // attr_adset, and ad lands in adSet and so under attr_ad.
            val attributionParams = getAttributionParams(
                acquisitionProperties.attributionStatus,
                acquisitionProperties.campaign,
                acquisitionProperties.mediaSource,
                acquisitionProperties.adset,
                acquisitionProperties.ad
            )
            attrParams.putAll(attributionParams)
            EventBox.setUserPropertiesSync(
                attrParams
            )
        }

        private fun getAttributionParams(
            attrStatus: String?,
            campaign: String?,
            mediaSource: String?,
            adGroup: String?,
            adSet: String?
        ): Map<String, String> {
            val attrParams = mutableMapOf<String, String>()

            // Null and empty strings are both skipped, so an all-empty input yields an empty map
            // that is still sent.
            attrStatus?.let {
                if (it.isNotEmpty()) attrParams.put("attr_status", it)
            }
            campaign?.let {
                if (it.isNotEmpty()) attrParams.put("attr_campaign", it)
            }
            mediaSource?.let {
                if (it.isNotEmpty()) attrParams.put("attr_media_source", it)
            }
            adGroup?.let {
                if (it.isNotEmpty()) attrParams.put("attr_adset", it)
            }
            adSet?.let {
                if (it.isNotEmpty()) attrParams.put("attr_ad", it)
            }

            return attrParams
        }
    }
}
