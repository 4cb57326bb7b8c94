// Left out of the build: members of library classes that the minifier merged into SessionDirectory
// (Play services measurement flags, Crashlytics' no-op log store and recursive stack-trace trimming,
// autolink's "www." scanner, Firebase component wrapping, java.time and kotlin.uuid helpers). They
// reach those libraries' internals under minified names. The capture's own members stay in
// SessionDirectory.kt.
package app.capture

import app.tasks.ComponentFactory
import com.google.android.gms.internal.measurement.c7_2
import com.google.android.gms.internal.measurement.e7_2
import com.google.android.gms.internal.measurement.h8
import com.google.android.gms.internal.measurement.j8_2
import com.google.android.gms.internal.measurement.m8
import com.google.android.gms.internal.measurement.o7_2
import com.google.android.gms.internal.measurement.o8_2
import com.google.android.gms.internal.measurement.q6_2
import com.google.android.gms.internal.measurement.q7_2
import com.google.android.gms.internal.measurement.s6_2
import com.google.android.gms.internal.measurement.u7_2
import com.google.android.gms.internal.measurement.v7_2
import com.google.android.gms.internal.measurement.w7_2
import com.google.android.gms.internal.measurement.x7_2
import com.google.firebase.components.ComponentRegistrar
import ec.ComponentInfo
import java.time.Instant
import java.util.Arrays
import kotlin.uuid.Uuid
import mi.ByteUtils
import mi.SecureRandomHolder
import org.nibor.autolink.LinkType
import override.FeedbackIcons
import uk.LinkFinder
import uk.LinkSpan
import ui.ChatTarget

/**
 * type picks which flag getConfigValue reads, and no other member here looks at it.
 */
class SessionDirectory(val type: Int) : MessageStatus, mc.TraceStrategy, LogcatAccess, tc.LogStore, LinkFinder {

    companion object {
        /**
         * Instant covers a wider range than epoch milliseconds can hold. On overflow the result
         * clamps to Long.MAX_VALUE after the epoch or Long.MIN_VALUE before it. A null receiver
         * gives null.
         */
        fun ChatTarget?.toEpochMillis(): Long? = this?.let {
            val instant = it.instant
            try {
                // toEpochMilli also drops any sub-millisecond part, so an instant 1.5 ms after the
                // epoch gives 1.
                instant.toEpochMilli()
            } catch (_: ArithmeticException) {
                // Only an instant beyond the Long range reaches here, so the comparison just
                // separates the far future from the far past.
                if (instant.isAfter(Instant.EPOCH)) Long.MAX_VALUE else Long.MIN_VALUE
            }
        }

        fun Long?.fromEpochMillis(): ChatTarget? = this?.let {
            // Instant.ofEpochMilli accepts every Long, so this direction never overflows. A value
            // converted with toEpochMillis and back loses only its sub-millisecond part.
            ChatTarget(Instant.ofEpochMilli(it))
        }

        /**
         * The UUID is built from sixteen bytes of SecureRandomHolder.random, with the version and
         * variant bits forced, then read as two longs from offsets 0 and 8.
         */
        fun generateUuid(): Uuid {
            val data = ByteArray(16)
            // The masks below change only 6 of the 128 bits. For example, 0xFF at index 6 becomes
            // 0x4F and 0x00 at index 8 becomes 0x80, which leaves 122 random bits.
            SecureRandomHolder.random.nextBytes(data)

            // Sets the version nibble to 4, marking a random UUID.
            data[6] = ((data[6].toInt() and 0x0F) or 0x40).toByte()

            // Sets the top two bits to 10, the standard variant.
            data[8] = ((data[8].toInt() and 0x3F) or 0x80).toByte()

            val high = ByteUtils.readLong(data, 0)
            val low = ByteUtils.readLong(data, 8)
            return if (high == 0L && low == 0L) {
                Uuid.NIL
            } else {
                Uuid.fromLongs(high, low)
            }
        }
    }

    /**
     * Negative types and types above 10 fall through to the last flag.
     */
    override fun getConfigValue(): Any? {
        // Each branch calls get() on a holder and then reads one flag through a(), cast to the
        // type of that branch; a flag of another type throws ClassCastException. Types 0 and 1
        // give nullable strings, types 2 and 3 give Ints, and every other type gives a Boolean.
        when {
            type == 0 -> {
                q6_2.b.get()
                return s6_2.B.a() as String?
            }
            type == 1 -> {
                q6_2.b.get()
                return s6_2.o0.a() as String?
            }
            type == 2 -> {
                q6_2.b.get()
                // The Long is narrowed to Int, so values outside the Int range wrap.
                return (s6_2.O.a() as Long).toInt()
            }
            type == 3 -> {
                q6_2.b.get()
                return (s6_2.P.a() as Long).toInt()
            }
            type == 4 -> {
                q6_2.b.get()
                return s6_2.A.a() as Boolean
            }
            type == 5 -> {
                v7_2.b.get()
                return x7_2.a.a() as Boolean
            }
            type == 6 -> {
                o7_2.b.get()
                return q7_2.a.a() as Boolean
            }
            type == 7 -> {
                m8.b.get()
                return o8_2.a.a() as Boolean
            }
            type == 8 -> {
                u7_2.b.get()
                return w7_2.e.a() as Boolean
            }
            type == 9 -> {
                c7_2.b.get()
                return e7_2.b.a() as Boolean
            }
            type == 10 -> {
                h8.b.get()
                return j8_2.f.a() as Boolean
            }
            else -> {
                // For a type such as 11 or -1, this reads through the same holder as type 10 but
                // returns a different flag.
                h8.b.get()
                return j8_2.d.a() as Boolean
            }
        }
    }

    /**
     * reset and onRecord do nothing, and getLabel always returns null, so this object stores
     * nothing it is given.
     */
    override fun reset() {
        // no-op
    }

    override fun getLabel(): String? = null

    override fun onRecord(i: Long, p: String?) {
        // no-op
    }

    /**
     * The test at begin + 1 to begin + 3 expects "ww." after begin, and the afterPrefix < s.length
     * check needs at least one character after the prefix.
     */
    override fun matchWwwLink(s: CharSequence, begin: Int, length: Int): LinkSpan? {
        var begin = begin
        val afterPrefix = begin + 4
        if (afterPrefix < s.length && s.get(begin + 1) == 'w' && s.get(begin + 2) == 'w' && s.get(begin + 3) == '.') {
            // When begin differs from length, the character before begin must not be '.' or an
            // ASCII letter or digit, so "awww.x" or "1www.x" gives no match. Setting begin to -1
            // marks the rejection.
            if (begin != length) {
                val c = s.get(begin - 1)
                if (c == '.' || 'A' <= c && c <= 'Z' || 'a' <= c && c <= 'z' || '0' <= c && c <= '9') {
                    begin = -1
                }
            }
            if (begin != -1) {
                // findUrlEnd gives -1 when it finds no end, and that rejects the match.
                var end = FeedbackIcons.findUrlEnd(s, afterPrefix)
                if (end != -1) {
                    var j = end
                    var hasDot = false
                    while (true) {
                        --j
                        if (j <= afterPrefix) {
                            break
                        }
                        if (s.get(j) == '.' && j > afterPrefix) {
                            hasDot = true
                            break
                        }
                    }
                    // The host after "www." must contain a dot
                    if (!hasDot) {
                        end = -1
                    }
                }
                if (end != -1) {
                    // end + 1 is passed, treating end from findUrlEnd as the index of the last
                    // character.
                    return LinkSpan(LinkType.WWW, begin, end + 1)
                }
            }
        }
        return null
    }

    /**
     * Keeps at most ten consecutive copies of a repeating frame sequence and drops the rest. A
     * frame seen before at index first defines a pattern of length i - first. If the next
     * patternLen frames equal that earlier run, they are copied only while the count is under ten,
     * then skipped as one block. When nothing was dropped, the original array is returned instead
     * of the copy.
     */
    override fun collapseRepeatedFrames(stackTrace: Array<StackTraceElement?>): Array<StackTraceElement?> {
        // Frames are matched by equals and hashCode, so equal frames from different positions
        // count as the same one. HashMap also takes a null frame as a key.
        val firstOccurrence = HashMap<StackTraceElement?, Int?>()
        // The output can never be longer than the input, because every frame is either copied once
        // or skipped.
        val compressed = arrayOfNulls<StackTraceElement>(stackTrace.size)
        var compressedSize = 0
        var maxRepeats = 1
        var i = 0
        while (i < stackTrace.size) {
            val frame = stackTrace[i]
            val first = firstOccurrence.get(frame)
            var lastIndex = i
            var repeated = false
            if (first != null) {
                // The stored index is always below i, so patternLen is at least 1.
                val patternLen = i - first
                // A candidate repeat must fit entirely before the end of the trace. Otherwise the
                // frame is kept as a single entry.
                if (i + patternLen <= stackTrace.size) {
                    repeated = true
                    var j = 0
                    while (j < patternLen) {
                        if (stackTrace[first + j] != stackTrace[i + j]) {
                            repeated = false
                            break
                        }
                        ++j
                    }
                    if (repeated) {
                        // With one frame repeated fifteen times, copies are made at i = 1 to 9 and
                        // maxRepeats reaches 10. The frames at 10 to 14 are then skipped, which
                        // leaves ten.
                        if (maxRepeats < 10) {
                            System.arraycopy(stackTrace, i, compressed, compressedSize, patternLen)
                            compressedSize += patternLen
                            maxRepeats++
                        }
                        // lastIndex moves to the last frame of the matched block, so i jumps past
                        // the whole block whether it was copied or dropped.
                        lastIndex = patternLen - 1 + i
                    }
                }
            }
            // Any frame that does not start a repeat is kept and resets the count, so separate
            // recursions each get their own ten copies.
            if (!repeated) {
                compressed[compressedSize] = stackTrace[i]
                compressedSize++
                maxRepeats = 1
            }
            // Stores the latest index, so the next candidate is compared with the run just before
            // it. For A B A B A B C, the A at 2 and the A at 4 each match the preceding A B, the
            // count reaches 3, and nothing is dropped.
            firstOccurrence[frame] = i
            i = lastIndex + 1
        }
        val result = Arrays.copyOfRange<StackTraceElement?>(compressed, 0, compressedSize)
        // An empty trace makes no copies and returns the same empty array.
        return if (compressedSize < stackTrace.size) result else stackTrace
    }

    /**
     * Unnamed components pass through unchanged. Named ones are copied field for field, with the
     * factory replaced by one that wraps the original. Order is preserved.
     */
    fun wrapComponents(registrar: ComponentRegistrar): List<ComponentInfo?> {
        // A registrar with no components gives an empty list.
        val result = ArrayList<ComponentInfo?>()
        for (comp in registrar.components) {
            val wrapped = if (comp.name == null) {
                comp
            } else {
                // The new factory is built from kind 15, the component's name and the original
                // component.
                val wrappedFactory =
                    ComponentFactory(
                        15,
                        comp.name,
                        comp,
                    )
                // Only the factory differs, so the copy keeps the name, interfaces, dependencies,
                // instantiation, type and published events of comp.
                ComponentInfo(
                    comp.name,
                    comp.providedInterfaces,
                    comp.dependencies,
                    comp.instantiation,
                    comp.type,
                    wrappedFactory,
                    comp.publishedEvents,
                )
            }
            result.add(wrapped)
        }
        return result
    }
}
