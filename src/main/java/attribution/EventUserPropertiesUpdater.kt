package attribution

import android.text.Editable
import android.text.Selection
import app.capture.ChatRepositoryImpl
import app.capture.MessageStatus
import com.google.android.gms.internal.measurement.g8
import com.google.android.gms.internal.measurement.i8_2
import com.google.android.gms.internal.measurement.p7
import com.google.android.gms.internal.measurement.q6_2
import com.google.android.gms.internal.measurement.r7_2
import com.google.android.gms.internal.measurement.s6_2
import com.google.android.gms.internal.measurement.u7_2
import com.google.android.gms.internal.measurement.w7_2
import com.google.android.gms.internal.measurement.x6_2
import com.google.android.gms.internal.measurement.z6_2
import com.elvalia.acquisitionlib.datasource.acquisition.local.AcquisitionData
import j5.InvisibleInputEvent
import l5.TextInputConnection
import net.elvalia.analyticslib.eventbox.EventBox

class EventUserPropertiesUpdater(val flagId: Int) : ChatRepositoryImpl, MessageStatus {

    // Each case resolves the flag holder (failing if it is missing) and reads one flag value.
    override fun getValue(): Any? = when (flagId) {
        6 -> {
            u7_2.b.get() as w7_2
            w7_2.h.a() as Boolean
        }
        7 -> {
            u7_2.b.get() as w7_2
            w7_2.b.a() as Boolean
        }
        8 -> {
            u7_2.b.get() as w7_2
            w7_2.a.a() as Boolean
        }
        9 -> {
            g8.b.get() as i8_2
            i8_2.a.a() as Boolean
        }
        // Cases like this one read a Long and narrow it with toInt(), keeping only the low 32
        // bits.
        10 -> {
            q6_2.b.get() as s6_2
            (s6_2.d0.a() as Long).toInt()
        }
        11 -> {
            q6_2.b.get() as s6_2
            (s6_2.g0.a() as Long).toInt()
        }
        12 -> {
            q6_2.b.get() as s6_2
            s6_2.l.a() as String?
        }
        13 -> {
            x6_2.b.get() as z6_2
            z6_2.b.a() as Boolean
        }
        14 -> {
            q6_2.b.get() as s6_2
            (s6_2.H.a() as Long).toInt()
        }
        15 -> {
            q6_2.b.get() as s6_2
            (s6_2.G.a() as Long).toInt()
        }
        16 -> {
            x6_2.b.get() as z6_2
            z6_2.a.a() as Boolean
        }
        17 -> {
            q6_2.b.get() as s6_2
            s6_2.n0.a() as Long
        }
        18 -> {
            q6_2.b.get() as s6_2
            s6_2.x.a() as Long
        }
        19 -> {
            q6_2.b.get() as s6_2
            s6_2.w.a() as Long
        }
        20 -> {
            q6_2.b.get() as s6_2
            s6_2.l0.a() as Long
        }
        21 -> {
            q6_2.b.get() as s6_2
            (s6_2.k0.a() as Long).toInt()
        }
        22 -> {
            q6_2.b.get() as s6_2
            (s6_2.r.a() as Long).toInt()
        }
        23 -> {
            q6_2.b.get() as s6_2
            s6_2.E.a() as Long
        }
        24 -> {
            p7.b.get() as r7_2
            r7_2.b.a() as Long
        }
        25 -> {
            p7.b.get() as r7_2
            (r7_2.d.a() as Long).toInt()
        }
        26 -> {
            q6_2.b.get() as s6_2
            (s6_2.o.a() as Long).toInt()
        }
        27 -> {
            q6_2.b.get() as s6_2
            (s6_2.d.a() as Long).toInt()
        }
        28 -> {
            q6_2.b.get() as s6_2
            (s6_2.n.a() as Long).toInt()
        }
        else -> {
            // Any flagId not matched above, including values below 6, reads this String flag.
            q6_2.b.get() as s6_2
            s6_2.U.a() as String?
        }
    }

    override fun getStringValue(
        first: String?,
        second: String?
    ): String? {
        // Ignores both arguments and always returns null.
        return null
    }

    companion object {
        @JvmField
        var instance: EventUserPropertiesUpdater? = null

        /**
         * Delete any [InvisibleInputEvent] which is around the currently active selection in the
         * given [Editable].
         *
         * @return `true` if there is any [InvisibleInputEvent] around the current selection,
        `false` otherwise.
         */
        @JvmStatic
        fun deleteSpansAroundSelection(
            ic: TextInputConnection,
            editable: Editable?,
            deleteBefore: Int,
            deleteAfter: Int,
            inCodePoints: Boolean
        ): Boolean {
            // A null editable or a negative count deletes nothing and returns false.
            if (editable == null ||
                deleteBefore < 0 || deleteAfter < 0) {
                return false
            }
            var start = Selection.getSelectionStart(editable)
            var end = Selection.getSelectionEnd(editable)
            // Only a collapsed cursor is handled; no selection or a selected range returns false.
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
                    // Walks back deleteBefore code points; a surrogate pair counts as one, and its
                    // low half must follow a high half.
                    while (true) {
                        if (i == 0) return@run
                        --inputStart
                        if (inputStart < 0) {
                            // Reaching index 0 early clamps to 0, e.g. cursor 2 with deleteBefore
                            // 5 gives 0, unless a low surrogate is still unpaired.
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
                        if (Character.isSurrogate(c)) {
                            containsHalfSurrogate = true
                            // A high surrogate met first has no low surrogate after it, so the
                            // text is malformed here.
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
                    // Mirrors the backward walk: a high surrogate must be followed by a low one,
                    // and running past the end clamps to the length.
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
                            // A low surrogate met first has no high surrogate before it.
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
                // Any unpaired surrogate in either range aborts without deleting.
                if (start == -1 || end == -1) {
                    return false
                }
            } else {
                // Char mode clamps instead of failing, e.g. cursor 3, deleteBefore 5 and length 4
                // with deleteAfter 2 give 0 to 4.
                start = Math.max(start - deleteBefore, 0)
                end = Math.min(end + deleteAfter, editable.length)
            }
            val spans = editable.getSpans<InvisibleInputEvent>(
                start, end,
                InvisibleInputEvent::class.java
            )
            if (spans != null && spans.isNotEmpty()) {
                for (span in spans) {
                    val spanStart = editable.getSpanStart(span)
                    val spanEnd = editable.getSpanEnd(span)
                    // The range grows to cover each found span entirely, so a partly covered span
                    // is deleted whole.
                    start = Math.min(spanStart, start)
                    end = Math.max(spanEnd, end)
                }
                // Keeps the delete within the text bounds.
                start = Math.max(start, 0)
                end = Math.min(end, editable.length)
                ic.beginBatchEdit()
                editable.delete(start, end)
                ic.endBatchEdit()
                return true
            }
            // With no spans in range nothing is deleted here.
            return false
        }

        @JvmStatic
        suspend fun sendAttributionAnalytics(acquisitionData: AcquisitionData) {
            val attrParams = mutableMapOf<String, String>()
            val acquisitionProperties = acquisitionData.acquisitionProperties
            // Order matters: adset fills adGroup (key attr_adset) and ad fills adSet (key
            // attr_ad).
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

            // Null and empty values are skipped, so no key carries an empty string.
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
