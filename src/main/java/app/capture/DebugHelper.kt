/*
 * Gathers unrelated callback implementations behind one class: an integer type picks which
 * measurement flag get returns, while the other overrides read or clear the device log, apply
 * window insets to view padding, detect URL schemes, trim long stack traces and build a
 * SettingsConfig from a JSON settings response. No state is shared between these paths except the
 * immutable type, so the methods can be called in any order. The companion offers a short SHA-256
 * prefix of an id, with a hex encoder for the digest.
 */
package app.capture

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.Pair
import android.view.View
import backoff.Backoff
import com.google.android.gms.internal.measurement.b8_2
import com.google.android.gms.internal.measurement.d7_2
import com.google.android.gms.internal.measurement.d8
import com.google.android.gms.internal.measurement.f7_2
import com.google.android.gms.internal.measurement.h8
import com.google.android.gms.internal.measurement.j8_2
import com.google.android.gms.internal.measurement.n8
import com.google.android.gms.internal.measurement.p8_2
import com.google.android.gms.internal.measurement.q6_2
import com.google.android.gms.internal.measurement.r6_2
import com.google.android.gms.internal.measurement.s6_2
import com.google.android.gms.internal.measurement.t6_2
import com.google.android.gms.internal.measurement.u7_2
import com.google.android.gms.internal.measurement.w7_2
import com.google.android.material.internal.j0_2
import com.google.android.material.internal.k0_2
import override.FeedbackIcons
import gesture.GestureSink
import insets.InsetsCompat
import linkify.LinkFinder
import linkify.LinkSpan
import scroll.ScrollTracker
import sdk.SdkSettings
import session.SessionCallbacks
import session.SessionEvents
import settings.ConfigFactory
import settings.RetryPolicy
import settings.SettingsConfig
import touch.TouchListener
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import org.json.JSONException
import org.json.JSONObject
import org.nibor.autolink.LinkType

/**
 * Only type varies between instances, and only get reads it; every other override behaves the same
 * for any type.
 */
class DebugHelper(val type: Int) :
    MessageStatus, SessionCallbacks, SessionEvents, GestureSink, ScrollTracker, TouchListener, LinkFinder, ConfigFactory,
    j0_2 {

    companion object {

        fun shortHash(id: String?): String {
            // Null, empty or whitespace-only ids give an empty string, not a hash.
            if (id.isNullOrBlank()) return ""
            val hex = try {
                val md = MessageDigest.getInstance("SHA-256")
                val digest = md.digest(id.toByteArray(StandardCharsets.UTF_8))
                digest.toHex()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
                // If SHA-256 is unavailable, the decimal hashCode is used instead, which may carry
                // a leading minus sign, e.g. -12345678 becomes -12345 after the cut below.
                id.hashCode().toString()
            }
            // A SHA-256 digest gives 64 hex characters, so the result is normally the first 6;
            // minOf guards shorter fallback strings.
            return hex.substring(0, minOf(hex.length, 6))
        }
        fun ByteArray.toHex(): String {
            val sb = StringBuilder(size * 2)
            for (b in this) {
                // Masking with 0xFF stops negative bytes from sign-extending, so -1 becomes ff; a
                // lone digit such as a for 10 is padded to 0a.
                var hex = (b.toInt() and 0xFF).toString(16)
                if (hex.length == 1) sb.append('0')
                sb.append(hex)
            }
            return sb.toString()
        }
    }

    // Reads the measurement flag selected by the type.
    override fun get(): Any {
        // Branches 0 and 2 return a String, 3, 4, 5 and 8 narrow a Long to Int, which drops high
        // bits past Int range, and the rest return a Boolean; any type outside 0 to 11, negatives
        // included, takes the last branch.
        return when (type) {
            0 -> {
                q6_2.b.get() as s6_2
                s6_2.S.a() as String
            }
            1 -> {
                u7_2.b.get() as w7_2
                w7_2.f.a() as Boolean
            }
            2 -> {
                q6_2.b.get() as s6_2
                s6_2.j.a() as String
            }
            3 -> {
                q6_2.b.get() as s6_2
                (s6_2.u.a() as Long).toInt()
            }
            4 -> {
                q6_2.b.get() as s6_2
                (s6_2.t.a() as Long).toInt()
            }
            5 -> {
                q6_2.b.get() as s6_2
                (s6_2.z.a() as Long).toInt()
            }
            6 -> {
                d7_2.b.get() as f7_2
                f7_2.b.a() as Boolean
            }
            7 -> {
                n8.b.get() as p8_2
                p8_2.a.a() as Boolean
            }
            8 -> {
                r6_2.b.get() as t6_2
                (t6_2.a.a() as Long).toInt()
            }
            9 -> {
                b8_2.b.get() as d8
                d8.a.a() as Boolean
            }
            10 -> {
                h8.b.get() as j8_2
                j8_2.g.a() as Boolean
            }
            11 -> {
                h8.b.get() as j8_2
                j8_2.b.a() as Boolean
            }
            else -> {
                h8.b.get() as j8_2
                j8_2.a.a() as Boolean
            }
        }
    }

    @Throws(IOException::class)
    override fun openLogcat(): BufferedReader {
        // -d dumps the current log buffer and exits instead of streaming, and -v epoch prefixes
        // each line with seconds since the epoch; the reader uses the platform default charset and
        // is left for the caller to read and close.
        val p = ProcessBuilder("logcat", "-d", "-v", "epoch").start()
        return BufferedReader(InputStreamReader(p.inputStream))
    }

    override fun clearLogcat() {
        try {
            // The clear process is started but not awaited, so a read right after may still see
            // old lines; a failure to start is ignored.
            ProcessBuilder("logcat", "-c").start()
        } catch (e: IOException) {
        }
    }

    /**
     * Accepts the call and does nothing, as do recordPair and setExtras below.
     */
    override fun clear() {}

    override fun recordPair(pair: Pair<*, *>?, value: Long) {}

    override fun setExtras(extras: Map<*, *>?) {}

    override fun g(
        view: View,
        insets: InsetsCompat,
        padding: k0_2,
    ): InsetsCompat {
        // Padding is accumulated into the passed object, which is changed in place, so applying
        // the same insets twice adds them twice; its fields go to setPaddingRelative as start,
        // top, end and bottom.
        padding.d = padding.d + insets.bottomInset()
        // Layout direction 1 is right-to-left, where the start edge is on the right, so the right
        // inset goes to start and the left to end; in left-to-right with left 10 and right 0,
        // start grows by 10.
        val rtl = view.layoutDirection == 1
        val left = insets.leftInset()
        val right = insets.rightInset()
        padding.a += if (rtl) right else left
        padding.c += if (rtl) left else right
        view.setPaddingRelative(padding.a, padding.b, padding.c, padding.d)
        // The same insets object is returned unchanged.
        return insets
    }

    override fun findUrl(input: CharSequence, start: Int, limit: Int): LinkSpan? {
        val length = input.length
        var index = start + 3
        // start is taken to point at the colon of ://, and at least one character must follow the
        // two slashes; otherwise no link is reported.
        if (index < length && input[start + 1] == '/' && input[start + 2] == '/') {
            var separator = -1
            var scheme = -1
            var cursor = start - 1
            // Walks left from just before the colon over letters, digits, +, - and . down to
            // limit; scheme ends at the leftmost letter and separator at the leftmost digit.
            while (cursor >= limit) {
                val ch = input[cursor]
                if (ch in 'A'..'Z' || ch in 'a'..'z') {
                    scheme = cursor
                } else if (ch in '0'..'9') {
                    separator = cursor
                } else if (ch == '+' || ch == '-' || ch == '.') {
                } else {
                    break
                }
                cursor--
            }
            // A scheme may not start right after a digit
            if (scheme > 0 && scheme - 1 == separator) {
                scheme = -1
            }
            if (scheme == -1) {
                return null
            }
            // findUrlEnd gives -1 for no end, otherwise the index of the last URL character, hence
            // the exclusive end index + 1; the span starts at the scheme's first letter.
            index = FeedbackIcons.findUrlEnd(input, index)
            return if (index == -1) null else LinkSpan(LinkType.URL, scheme, index + 1)
        }
        return null
    }

    // Keeps the first and last 512 frames of traces longer than 1024.
    override fun trimStackTrace(elements: Array<StackTraceElement?>): Array<StackTraceElement?> {
        // A trace of 1024 frames or fewer is returned as the same array; 2000 frames keep indices
        // 0 to 511 and 1488 to 1999.
        if (elements.size <= 1024) {
            return elements
        }
        val trimmed = arrayOfNulls<StackTraceElement>(1024)
        System.arraycopy(elements, 0, trimmed, 0, 512)
        System.arraycopy(elements, elements.size - 512, trimmed, 512, 512)
        return trimmed
    }
    override fun getAttributes(): Map<*, *>? {
        // No attributes are supplied.
        return null
    }
    @Throws(JSONException::class)
    override fun parseSettings(parent: SdkSettings, response: JSONObject): SettingsConfig {
        // Each optional field falls back to a default when missing: version 0, a 3600 second
        // cache, 10 uploads per minute, backoff base 1.2 and 60 second steps.
        val settingsVersion = response.optInt("settings_version", 0)
        val cacheDuration = response.optInt("cache_duration", 3600)
        val onDemandUploadRatePerMinute = response.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val onDemandBackoffBase = response.optDouble("on_demand_backoff_base", 1.2)
        val onDemandBackoffStepDurationSeconds =
            response.optInt("on_demand_backoff_step_duration_seconds", 60)
        // session is optional, and an empty object yields the default of 8 custom exception
        // events.
        val sessionData = if (response.has("session")) {
            response.getJSONObject("session")
        } else {
            JSONObject()
        }
        val sessionSettings = Backoff(
            sessionData.optInt("max_custom_exception_events", 8),
            4
        )
        // Unlike session, features is required; getJSONObject throws JSONException when it is
        // absent or not an object.
        val featuresJson = response.getJSONObject("features")
        val collectReports = featuresJson.optBoolean("collect_reports", true)
        val collectAnrs = featuresJson.optBoolean("collect_anrs", false)
        val collectBuildIds = featuresJson.optBoolean("collect_build_ids", false)
        val featureSettings = RetryPolicy(collectReports, collectAnrs, collectBuildIds)
        val expiresAt = if (response.has("expires_at")) {
            // An explicit expires_at is used as given.
            response.optLong("expires_at")
        } else {
            // Multiplying by 1000L makes the product a Long, so large durations do not overflow
            // Int; the default 3600 gives now plus 3,600,000 ms.
            cacheDuration * 1000L + System.currentTimeMillis()
        }
        return SettingsConfig(
            expiresAt,
            sessionSettings,
            featureSettings,
            onDemandUploadRatePerMinute,
            onDemandBackoffBase,
            onDemandBackoffStepDurationSeconds
        )
    }
}
