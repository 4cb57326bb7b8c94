// Left out of the build: members of library classes that the minifier merged into ViewHelper (Play
// services measurement flags, Crashlytics' settings parsing and its HTTP GET, the framework's
// font-scale interpolation, autolink's e-mail scanner, and a merged kind built from a view-hierarchy
// checker that no file holds). They reach those libraries' internals under minified names. The
// capture's own members stay in ViewHelper.kt.
package app.capture

import org.json.JSONObject
import app.extras.ConfigSource
import app.http.HttpResponse
import app.links.LinkFinder
import app.links.LinkSpan
import app.remote.ConfigFactory
import app.remote.RetryPolicy
import app.remote.SettingsConfig
import app.retry.Backoff
import app.sdk.SdkSettings
import com.google.android.gms.internal.measurement.c7_2
import com.google.android.gms.internal.measurement.d7_2
import com.google.android.gms.internal.measurement.e7_2
import com.google.android.gms.internal.measurement.f7_2
import com.google.android.gms.internal.measurement.h8
import com.google.android.gms.internal.measurement.j8_2
import com.google.android.gms.internal.measurement.q6_2
import com.google.android.gms.internal.measurement.s6_2
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import org.nibor.autolink.LinkType

/**
 * tag picks which flag getFlagValue returns, and the other members do not read it.
 */
class ViewHelper(@JvmField val tag: Int, marker: Byte) :
    MessageStatus,
    ConfigFactory<SettingsConfig, SdkSettings>,
    LinkFinder,
    ConfigSource {
    /**
     * The checker is not stored. This constructor gives tag 20, which getFlagValue handles in its
     * else branch.
     */
    constructor(viewHierarchyChecker: ViewHierarchyChecker) : this(20, 0)
    // Each tag selects one measurement flag value
    override fun getFlagValue(): Any? = when (tag) {
        // Each branch gets the holder and casts it, which throws ClassCastException if the holder
        // is of another type, then discards its javaClass. It then reads one flag and casts it.
        // Tags 0 and 2 give Longs, tag 1 gives a nullable String, tags 3 and 7 and the else branch
        // narrow Longs to Ints, and the rest give Booleans.
        0 -> {
            (q6_2.b.get() as s6_2).javaClass
            s6_2.i.a() as Long
        }
        1 -> {
            (q6_2.b.get() as s6_2).javaClass
            s6_2.T.a() as String?
        }
        2 -> {
            (q6_2.b.get() as s6_2).javaClass
            s6_2.R.a() as Long
        }
        3 -> {
            (q6_2.b.get() as s6_2).javaClass
            (s6_2.b0.a() as Long).toInt()
        }
        4 -> {
            (q6_2.b.get() as s6_2).javaClass
            s6_2.c.a() as Boolean
        }
        5 -> {
            (d7_2.b.get() as f7_2).javaClass
            f7_2.a.a() as Boolean
        }
        6 -> {
            (d7_2.b.get() as f7_2).javaClass
            f7_2.c.a() as Boolean
        }
        7 -> {
            (q6_2.b.get() as s6_2).javaClass
            (s6_2.j0.a() as Long).toInt()
        }
        8 -> {
            (c7_2.b.get() as e7_2).javaClass
            e7_2.a.a() as Boolean
        }
        9 -> {
            (h8.b.get() as j8_2).javaClass
            j8_2.c.a() as Boolean
        }
        10 -> {
            (h8.b.get() as j8_2).javaClass
            j8_2.e.a() as Boolean
        }
        else -> {
            (q6_2.b.get() as s6_2).javaClass
            (s6_2.a0.a() as Long).toInt()
        }
    }

    /**
     * body is ignored, so the JSON never changes the result, and settings is passed on to
     * createConfig.
     */
    override fun parseConfig(settings: SdkSettings, body: JSONObject?): SettingsConfig =
        createConfig(settings)

    companion object {
        @JvmStatic
        fun interpolateScale(scale: Float, xPoints: FloatArray, yPoints: FloatArray): Float {
            // The lookup uses the magnitude, and signum puts the sign back afterwards, so -2 gives
            // the negative of the result for 2. A scale of 0 gives 0 on every path when the points
            // are finite.
            val absScale = Math.abs(scale)
            val sign = Math.signum(scale)

            // binarySearch needs xPoints sorted ascending, and yPoints must have the same length.
            // A hit returns that y value directly, with the sign of scale put back.
            val index = xPoints.binarySearch(absScale)
            // With xPoints [1, 3], yPoints [10, 30] and scale -3, this hit returns -30.
            if (index >= 0) {
                return yPoints[index] * sign
            }

            // Decodes the insertion point from binarySearch: the index of the first x above
            // absScale.
            val interpolationIndex = -index - 1
            val startIndex: Int
            val x1: Float
            val endIndex: Int
            val y1: Float
            val y0: Float
            val y2: Float

            // Above the last x point, the value is extrapolated along the line from the origin
            // through the last point. For last point (2, 4) and scale -3, the result is -6. A zero
            // last x returns 0 so there is no division by zero.
            if (interpolationIndex - 1 >= xPoints.size - 1) {
                // At least one point is needed: with empty arrays, binarySearch gives -1 and this
                // branch is taken with startIndex -1.
                startIndex = xPoints.size - 1
                val upperXPoint = xPoints[startIndex]
                val upperYPoint = yPoints[startIndex]
                if (upperXPoint == 0.0f) {
                    return 0.0f
                }
                return (upperYPoint / upperXPoint) * scale
            }

            // Below the first x point, the value is interpolated from (0, 0) to the first point.
            // Here y0 holds the upper x value and y2 the upper y value.
            if (interpolationIndex - 1 == -1) {
                // For a single point (2, 4) and absScale 1, binarySearch gives -1, t is 0.5 and
                // the result is 2.
                y0 = xPoints[0]
                y2 = yPoints[0]
                x1 = 0.0f
                y1 = 0.0f
            } else {
                // endIndex is the point just below absScale and interpolationIndex the one just
                // above it. For xPoints [1, 3] and absScale 2, binarySearch gives -2, so they are
                // 0 and 1.
                endIndex = interpolationIndex - 1
                val endX = xPoints[endIndex]
                x1 = endX
                val endY = xPoints[interpolationIndex]
                val endP = yPoints[endIndex]
                y0 = endY
                y1 = endP
                y2 = yPoints[interpolationIndex]
            }

            // Equal x bounds give t = 0, which avoids dividing by zero. t is clamped to [0, 1] on
            // the next line. For x in [1, 3] mapping to y in [10, 30] and absScale 2, t is 0.5 and
            // the result is 20.
            val t = if (x1 == y0) 0.0f else (absScale - x1) / (y0 - x1)
            val interpolatedValue = y1 + (Math.max(0.0f, Math.min(1.0f, t)) * (y2 - y1))
            return interpolatedValue * sign
        }

        @JvmStatic
        fun createConfig(settings: SdkSettings): SettingsConfig {
            // Every field but expiry is fixed, so two calls differ only by the clock. A config
            // created at 1,000,000 ms expires at 4,600,000 ms.
            val backOff = Backoff(8, 4)
            val retryPolicy = RetryPolicy(true, false, false)
            // The config expires one hour after it is created.
            val expiry = System.currentTimeMillis() + 3_600_000L
            return SettingsConfig(expiry, backOff, retryPolicy, 10.0, 1.2, 60)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun openGetConnection(url: String): HttpResponse {
            // A malformed URL throws MalformedURLException, which is an IOException. A URL whose
            // connection is not HTTP fails the cast with ClassCastException.
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            // connect throws IOException on network failure. Nothing here disconnects the
            // connection afterwards; it is handed to HttpResponse as it is.
            connection.connect()
            return HttpResponse(connection)
        }
    }

    // Scans backwards for the local part, then forwards for the domain
    override fun findEmailLink(text: CharSequence, startIndex: Int, endIndex: Int): LinkSpan? {
        var localPartStart = -1
        // Starts as true so a '.' right before the '@' ends the scan. Two dots in a row also end
        // it, so the local part never ends with or holds ".." next to the '@'.
        var previousWasDot = true
        // If startIndex - 1 is below endIndex, the range is empty, localPartStart stays -1 and the
        // result is null.
        for (i in (startIndex - 1) downTo endIndex) {
            val c = text[i]
            val isLocalPartChar = when (c) {
                in 'A'..'Z', in 'a'..'z', in '0'..'9' -> true
                '!', '#', '$', '%', '&', '\'', '*', '+', '-', '/', '=', '?', '^', '_', '`', '{', '|', '}', '~' -> true
                else -> c >= '\u0080'
            }
            if (isLocalPartChar) {
                localPartStart = i
                previousWasDot = false
            } else if (c == '.' && !previousWasDot) {
                previousWasDot = true
            } else {
                break
            }
        }
        // No local-part character directly before the '@' means no email here.
        if (localPartStart == -1) return null

        var domainEnd = -1
        var firstDot = -1
        // inSegment means the next character must start a domain label, so a label cannot start
        // with '.' or '-'.
        var inSegment = true
        var hasDomainEnd = false
        // The forward scan may run to the end of the text, and it stops at the first character
        // that cannot continue the domain.
        for (i in startIndex + 1 until text.length) {
            val c = text[i]
            val isDomainChar = c in 'A'..'Z' || c in 'a'..'z' || c in '0'..'9' || c >= '\u0080'
            if (inSegment) {
                if (!isDomainChar) break
                domainEnd = i
                inSegment = false
                hasDomainEnd = true
            } else if (c == '.') {
                // hasDomainEnd is false right after a '-', so a label ending in '-' stops the
                // domain before that dot.
                if (!hasDomainEnd) break
                inSegment = true
                if (firstDot == -1) firstDot = i
            } else if (c == '-') {
                // A '-' is not a valid end, so domainEnd stays on the last letter or digit. For
                // "a@b-" the span ends at "b".
                hasDomainEnd = false
            } else if (isDomainChar) {
                domainEnd = i
                hasDomainEnd = true
            } else {
                break
            }
        }
        // The domain needs a dot before its last valid character. "a@bc" has no dot and "a@b." has
        // its dot after domainEnd, so both give null.
        if (firstDot == -1 || firstDot > domainEnd) domainEnd = -1
        return if (domainEnd == -1) null else LinkSpan(LinkType.EMAIL, localPartStart, domainEnd + 1)
    }
}
