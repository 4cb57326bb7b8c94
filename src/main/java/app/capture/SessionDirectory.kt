package app.capture

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.HandlerThread
import android.view.PixelCopy
import android.view.SurfaceView
import androidx.compose.runtime.t_2
import androidx.fragment.app.FragmentManager
import androidx.privacysandbox.ads.adservices.java.internal.a_2
import app.session.FileNameFilter
import app.session.LogFactory
import app.session.LogcatAccess
import app.session.PerfMonitor
import app.tasks.ComponentFactory
import bg.ConfigStore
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
import com.uxcam.env.Environment
import di.Function1
import ec.ComponentInfo
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.time.Instant
import java.util.Arrays
import kotlin.uuid.Uuid
import mi.ByteUtils
import mi.SecureRandomHolder
import ng.SnapshotDrawer
import org.json.JSONObject
import org.nibor.autolink.LinkType
import override.FeedbackIcons
import uk.LinkFinder
import uk.LinkSpan
import ui.ChatTarget
import wf.AppContext
import androidx.fragment.app.Fragment as Frag

class SessionDirectory(val type: Int) : MessageStatus, mc.TraceStrategy, LogcatAccess, tc.LogStore, LinkFinder {
    companion object {
        /**
         * Detects the app environment (ALPHA, BETA, RELEASE)
         * based on Android build flags and installer source.
         */
        fun detectEnvironment(context: Context?): Environment {
            if (context == null) return Environment.RELEASE

            return try {
                val appInfo = context.applicationInfo
                val isDebugBuild = (appInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
                val allowedInstallers =
                    ArrayList<String?>(
                        setOf(
                            "com.android.vending",
                            "com.google.android.feedback",
                        ),
                    )

                val installer =
                    context.packageManager.getInstallerPackageName(context.packageName)
                val isFromStore = (installer != null && allowedInstallers.contains(installer))

                // The debug flag is checked first, so a debuggable build from the store is still
                // ALPHA. A null installer gives BETA. A null context or any exception gives
                // RELEASE.
                when {
                    isDebugBuild -> Environment.ALPHA
                    isFromStore -> Environment.RELEASE
                    else -> Environment.BETA
                }
            } catch (e: Exception) {
                Environment.RELEASE
            }
        }

        /**
         * Copies the content of a SurfaceView to a Canvas using PixelCopy
         *
         * @param view The SurfaceView to capture
         * @param canvas The target Canvas to draw to
         * @param successStatusCallback Receives the success status of the copy
         */
        fun copySurfaceToCanvas(
            view: SurfaceView,
            canvas: Canvas,
            successStatusCallback: Function1<*, *>,
        ) {
            // The screen position is read before the asynchronous copy and handed to the drawer
            // along with the bitmap.
            val location = IntArray(2)
            view.getLocationOnScreen(location)

            // createBitmap throws for zero width or height, so the view must already be laid out.
            val bitmap =
                Bitmap.createBitmap(
                    view.width,
                    view.height,
                    Bitmap.Config.ARGB_8888,
                )
            val handlerThread = HandlerThread("SurfaceSnapshotDrawer-PixelCopy")
            val requestHandler = SnapshotDrawer(canvas, bitmap, location, successStatusCallback, handlerThread)
            // The thread must be started before its looper is read for the Handler, because an
            // unstarted HandlerThread has no looper.
            handlerThread.start()

            PixelCopy.request(
                view,
                bitmap,
                requestHandler,
                Handler(handlerThread.looper),
            )
        }

        /**
         * Check if a limit has been reached
         *
         * @param verifyLimits JSON object with limit conditions
         * @param context Android context for checking app version
         * @return true if a limit is reached, false otherwise
         */
        fun isLimitReached(
            verifyLimits: JSONObject,
            context: Context?,
        ): Boolean {
            // Any failure returns false, so errors never block.
            return try {
                // Check stopUntil timestamp
                if (verifyLimits.has("stopUntil")) {
                    val stopUntil = verifyLimits.optDouble("stopUntil")
                    val currentTime = System.currentTimeMillis()
                    // stopUntil is in seconds and the clock is in milliseconds, so stopUntil 100
                    // blocks until 100000 ms. optDouble returns NaN for a non-numeric value, and
                    // NaN never compares true, so such a value never triggers.
                    if (currentTime < stopUntil * 1000) {
                        return true // Limit reached
                    }
                }

                // Check sdkVersionNewerThan
                if (verifyLimits.has("sdkVersionNewerThan")) {
                    val limitSdkVersion = verifyLimits.optDouble("sdkVersionNewerThan")
                    val currentSdkVersion = 605.0
                    // The limit holds unless this SDK version, 605, is strictly newer. A limit of
                    // 605 blocks, while 604 does not.
                    if (currentSdkVersion <= limitSdkVersion) {
                        return true // Limit reached
                    }
                }

                // Check appVersionNotInList
                if (verifyLimits.has("appVersionNotInList")) {
                    // If the key holds something other than an array, this throws and the catch
                    // reports no limit.
                    val versionList = verifyLimits.optJSONArray("appVersionNotInList")!!
                    val currentAppVersion = AppContext.getVersionInfo(context).first
                    var isVersionInList = false

                    for (i in 0 until versionList.length()) {
                        val version = versionList.getString(i)
                        if (version.equals(currentAppVersion, ignoreCase = true)) {
                            isVersionInList = true
                            break
                        }
                    }

                    // The limit is reached when the current app version is in the list, compared
                    // case-insensitively.
                    if (isVersionInList) {
                        return true // App version is listed - limit reached
                    }
                }

                false // No limits triggered
            } catch (e: Exception) {
                e.printStackTrace()
                false // On error, no limit
            }
        }

        fun findVisibleFragment(fragmentManager: FragmentManager?): Frag? {
            var visibleFragment: Frag? = null
            // The manager must be non-null. A later visible fragment replaces an earlier one, and
            // a fragment with children takes the result of searching them.
            val fragments: MutableList<Frag> = fragmentManager!!.fragments
            for (fragment in fragments) {
                if (fragment.isVisible) {
                    visibleFragment = fragment
                }
                // Creates and stores the shared instances when none exist yet, so this works
                // before other setup has run.
                val monitor = PerfMonitor.instance ?: run {
                    val map = ConfigStore.instance ?: ConfigStore().apply { ConfigStore.instance = this }
                    PerfMonitor(map, t_2.i ?: t_2().apply { t_2.i = this }).apply { PerfMonitor.instance = this }
                }
                if (monitor.fragmentHelper().getChildFragmentManagerSafe(fragment) != null && !fragment.childFragmentManager.fragments.isEmpty()) {
                    visibleFragment = findVisibleFragment(fragment.childFragmentManager)
                }
            }
            return visibleFragment
        }

        /**
         * An empty manager gives true. Any fragment not in layout, or an in-layout fragment whose
         * child manager holds such a fragment, gives false.
         */
        fun isAllFragmentsInLayout(fragmentManager: FragmentManager): Boolean {
            val fragments = fragmentManager.fragments
            for (fragment in fragments) {
                if (fragment.isInLayout) {
                    val monitor = PerfMonitor.instance ?: run {
                        val map = ConfigStore.instance ?: ConfigStore().apply { ConfigStore.instance = this }
                        PerfMonitor(map, t_2.i ?: t_2().apply { t_2.i = this }).apply { PerfMonitor.instance = this }
                    }
                    val childManager = monitor.fragmentHelper().getChildFragmentManagerSafe(fragment)
                    if (childManager == null || isAllFragmentsInLayout(childManager)) {
                        continue
                    }
                }
                return false
            }
            return true
        }

        fun collectFragmentNames(fragmentManager: FragmentManager?): HashMap<Frag, String> {
            // Keys are instances, so two fragments of the same class give two entries.
            val fragmentsMap = HashMap<Frag, String>()
            if (fragmentManager == null) return fragmentsMap
            val fragments: MutableList<Frag> = fragmentManager.fragments
            for (fragment in fragments) {
                fragmentsMap[fragment] = fragment.javaClass.getSimpleName()

                // A failure in a child subtree is ignored so the remaining fragments are still
                // collected. The parent's own entry is already added by then.
                try {
                    val map = PerfMonitor.instance ?: run {
                        val map2 = ConfigStore.instance ?: ConfigStore().apply { ConfigStore.instance = this }
                        PerfMonitor(map2, t_2.i ?: t_2().apply { t_2.i = this }).apply { PerfMonitor.instance = this }
                    }
                    if (map.fragmentHelper().getChildFragmentManagerSafe(fragment) != null &&
                        !fragment.childFragmentManager.fragments.isEmpty()
                    ) {
                        fragmentsMap.putAll(collectFragmentNames(fragment.childFragmentManager))
                    }
                } catch (e: Exception) {
                }
            }
            return fragmentsMap
        }

        /**
         * Counts resumed fragments at every nesting depth.
         */
        fun countResumedFragments(fragmentManager: FragmentManager): Int {
            var n = 0
            val fragments = fragmentManager.fragments
            for (fragment in fragments) {
                if (fragment.isResumed) {
                    n++
                }
                val monitor = PerfMonitor.instance ?: run {
                    val map = ConfigStore.instance ?: ConfigStore().apply { ConfigStore.instance = this }
                    PerfMonitor(map, t_2.i ?: t_2().apply { t_2.i = this }).apply { PerfMonitor.instance = this }
                }
                val childManager = monitor.fragmentHelper().getChildFragmentManagerSafe(fragment)
                if (childManager != null) {
                    n += countResumedFragments(childManager)
                }
            }
            return n
        }

        /**
         * Instant covers a wider range than epoch milliseconds can hold. On overflow the result
         * clamps to Long.MAX_VALUE after the epoch or Long.MIN_VALUE before it. A null receiver
         * gives null.
         */
        fun ChatTarget?.toEpochMillis(): Long? = this?.let {
            val instant = it.instant
            try {
                instant.toEpochMilli()
            } catch (_: ArithmeticException) {
                if (instant.isAfter(Instant.EPOCH)) Long.MAX_VALUE else Long.MIN_VALUE
            }
        }

        fun Long?.fromEpochMillis(): ChatTarget? = this?.let {
            ChatTarget(Instant.ofEpochMilli(it))
        }

        fun generateUuid(): Uuid {
            val data = ByteArray(16)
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
                h8.b.get()
                return j8_2.d.a() as Boolean
            }
        }
    }

    /**
     * exec starts the process and returns without waiting. A failure to start is ignored.
     */
    override fun clearLogcat() {
        try {
            val command = arrayOf("logcat", "-c")
            Runtime.getRuntime().exec(command)
        } catch (_: IOException) {
        }
    }

    override fun reset() {
        // no-op
    }

    override fun getLabel(): String? = null

    override fun onRecord(i: Long, p: String?) {
        // no-op
    }

    override fun matchWwwLink(s: CharSequence, begin: Int, length: Int): LinkSpan? {
        var begin = begin
        val afterPrefix = begin + 4
        if (afterPrefix < s.length && s.get(begin + 1) == 'w' && s.get(begin + 2) == 'w' && s.get(begin + 3) == '.') {
            if (begin != length) {
                val c = s.get(begin - 1)
                if (c == '.' || 'A' <= c && c <= 'Z' || 'a' <= c && c <= 'z' || '0' <= c && c <= '9') {
                    begin = -1
                }
            }
            if (begin != -1) {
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
        val firstOccurrence = HashMap<StackTraceElement?, Int?>()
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
                        if (maxRepeats < 10) {
                            System.arraycopy(stackTrace, i, compressed, compressedSize, patternLen)
                            compressedSize += patternLen
                            maxRepeats++
                        }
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
        return if (compressedSize < stackTrace.size) result else stackTrace
    }

    fun createSessionIdFile(sessionFolder: File, string: String) {
        if (!sessionFolder.exists()) {
            sessionFolder.mkdirs()
        }
        val newFile = File(sessionFolder, a_2.i(string, ".usid"))
        LogFactory.forTag("file72")
        newFile.absolutePath
        val fileNameFilter = FileNameFilter(1, this)
        val tempFiles = sessionFolder.listFiles(fileNameFilter)
        // The file is created only when nothing matches the filter. A null listing, such as for an
        // unreadable folder, also skips creation.
        if (tempFiles != null && tempFiles.size == 0) {
            try {
                newFile.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Unnamed components pass through unchanged. Named ones are copied field for field, with the
     * factory replaced by one that wraps the original. Order is preserved.
     */
    fun wrapComponents(registrar: ComponentRegistrar): List<ComponentInfo?> {
        val result = ArrayList<ComponentInfo?>()
        for (comp in registrar.components) {
            val wrapped = if (comp.name == null) {
                comp
            } else {
                val wrappedFactory =
                    ComponentFactory(
                        15,
                        comp.name,
                        comp,
                    )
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

    /**
     * Unlike clearLogcat, an IOException from exec propagates. "-d" dumps the current buffer and
     * exits, so the stream ends. The caller owns the returned reader.
     */
    override fun readLogcat(): BufferedReader? {
        val command = arrayOf("logcat", "-d", "-v epoch")
        val process = Runtime.getRuntime().exec(command)
        return BufferedReader(InputStreamReader(process.getInputStream()))
    }
}
