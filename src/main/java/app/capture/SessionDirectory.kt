/*
 * Collects helpers for screen capture and session setup. The companion covers four jobs: it
 * classifies the build environment, copies a SurfaceView into a Canvas through PixelCopy, checks
 * server-style limit rules held in a JSONObject, and walks fragment trees recursively. The
 * fragment walkers share one lazily created PerfMonitor singleton to reach each fragment's child
 * manager. Instances run logcat commands and create a marker file in a session folder.
 */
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
import bg.ConfigStore
import com.uxcam.env.Environment
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import ng.SnapshotDrawer
import org.json.JSONObject
import wf.AppContext
import androidx.fragment.app.Fragment

/**
 * The type value is kept as a property, and the class supplies the LogcatAccess operations.
 */
class SessionDirectory(val type: Int) : LogcatAccess {
    companion object {
        /**
         * Detects the app environment (ALPHA, BETA, RELEASE)
         * based on Android build flags and installer source.
         */
        fun detectEnvironment(context: Context?): Environment {
            // A missing context is treated the same as a store release.
            if (context == null) return Environment.RELEASE

            return try {
                val appInfo = context.applicationInfo
                // A debuggable flag takes priority, so a debug build installed from the store
                // still yields ALPHA.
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
                // A null installer, as with sideloaded installs, fails this test, so a non-debug
                // build without a listed installer ends up as BETA.
                val isFromStore = (installer != null && allowedInstallers.contains(installer))

                when {
                    isDebugBuild -> Environment.ALPHA
                    isFromStore -> Environment.RELEASE
                    else -> Environment.BETA
                }
            } catch (e: Exception) {
                // Any failure while reading the package data falls back to RELEASE.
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
            // The on-screen position is read before the copy starts and is handed to the drawer
            // together with the bitmap.
            val location = IntArray(2)
            view.getLocationOnScreen(location)

            // The bitmap matches the view size, so a view with zero width or height makes
            // createBitmap throw before any thread is made.
            val bitmap =
                Bitmap.createBitmap(
                    view.width,
                    view.height,
                    Bitmap.Config.ARGB_8888,
                )
            val handlerThread = HandlerThread("SurfaceSnapshotDrawer-PixelCopy")
            val requestHandler = SnapshotDrawer(canvas, bitmap, location, successStatusCallback, handlerThread)
            // The thread must be started before its looper is read below, because an unstarted
            // HandlerThread has no looper.
            handlerThread.start()

            // The copy runs asynchronously, and its result reaches requestHandler as the PixelCopy
            // finish listener on the handler thread. This method returns before the canvas is
            // drawn.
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
            // Rules are checked in order and the first one that matches returns true. A rule key
            // that is absent is skipped.
            return try {
                // Check stopUntil timestamp
                if (verifyLimits.has("stopUntil")) {
                    val stopUntil = verifyLimits.optDouble("stopUntil")
                    val currentTime = System.currentTimeMillis()
                    // stopUntil is in seconds and the clock is in milliseconds. For example,
                    // stopUntil 2000 gives 2,000,000 ms, so any earlier clock reading reports the
                    // limit.
                    if (currentTime < stopUntil * 1000) {
                        return true // Limit reached
                    }
                }

                // Check sdkVersionNewerThan
                if (verifyLimits.has("sdkVersionNewerThan")) {
                    val limitSdkVersion = verifyLimits.optDouble("sdkVersionNewerThan")
                    val currentSdkVersion = 605.0
                    // The limit holds while the fixed version is at or below the threshold. A
                    // threshold of 700 matches, and one of 600 does not.
                    if (currentSdkVersion <= limitSdkVersion) {
                        return true // Limit reached
                    }
                }

                // Check appVersionNotInList
                if (verifyLimits.has("appVersionNotInList")) {
                    // If this value is not a JSON array, the non-null assertion throws, and the
                    // catch below turns that into false.
                    val versionList = verifyLimits.optJSONArray("appVersionNotInList")!!
                    val currentAppVersion = AppContext.getVersionInfo(context).first
                    var isVersionInList = false

                    for (i in 0 until versionList.length()) {
                        val version = versionList.getString(i)
                        // Only the first element of the version pair is compared, and case is
                        // ignored.
                        if (version.equals(currentAppVersion, ignoreCase = true)) {
                            isVersionInList = true
                            break
                        }
                    }

                    if (isVersionInList) {
                        return true // App version is listed - limit reached
                    }
                }

                false // No limits triggered
            } catch (e: Exception) {
                e.printStackTrace()
                // Any malformed input means no limit is reported.
                false // On error, no limit
            }
        }

        /**
         * Searches the fragment tree depth-first and throws on a null manager. The last visible
         * fragment in list order wins. When a fragment has non-empty children, the result of the
         * child search replaces the current value, even when that result is null.
         */
        fun findVisibleFragment(fragmentManager: FragmentManager?): Fragment? {
            var visibleFragment: Fragment? = null
            val fragments: MutableList<Fragment> = fragmentManager!!.fragments
            for (fragment in fragments) {
                if (fragment.isVisible) {
                    visibleFragment = fragment
                }
                // Gets the shared PerfMonitor and creates it on first use. ConfigStore.instance
                // and t_2.i are each built and stored if absent, so every walker reuses the same
                // objects.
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
         * Returns false at the first fragment that is not in layout, or whose child manager
         * contains any such fragment. An empty manager yields true.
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
                    // An in-layout fragment passes if it has no child manager or if its whole
                    // subtree is in layout.
                    if (childManager == null || isAllFragmentsInLayout(childManager)) {
                        continue
                    }
                }
                return false
            }
            return true
        }

        /**
         * Maps each fragment instance in the tree to its simple class name. A null manager gives
         * an empty map.
         */
        fun collectFragmentNames(fragmentManager: FragmentManager?): HashMap<Fragment, String> {
            val fragmentsMap = HashMap<Fragment, String>()
            if (fragmentManager == null) return fragmentsMap
            val fragments: MutableList<Fragment> = fragmentManager.fragments
            for (fragment in fragments) {
                // The name is recorded before the child lookup, so it stays in the map even if
                // that lookup throws.
                fragmentsMap[fragment] = fragment.javaClass.getSimpleName()

                try {
                    val map = PerfMonitor.instance ?: run {
                        val map2 = ConfigStore.instance ?: ConfigStore().apply { ConfigStore.instance = this }
                        PerfMonitor(map2, t_2.i ?: t_2().apply { t_2.i = this }).apply { PerfMonitor.instance = this }
                    }
                    if (map.fragmentHelper().getChildFragmentManagerSafe(fragment) != null &&
                        !fragment.childFragmentManager.fragments.isEmpty()
                    ) {
                        // Child entries are merged in. Because keys are instances, a repeated
                        // class name never overwrites a different fragment.
                        fragmentsMap.putAll(collectFragmentNames(fragment.childFragmentManager))
                    }
                } catch (e: Exception) {
                }
            }
            return fragmentsMap
        }

        /**
         * Counts resumed fragments across the whole tree. Children are visited whether or not
         * their parent is resumed.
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
    }

    override fun clearLogcat() {
        try {
            val command = arrayOf("logcat", "-c")
            // The process is started but not waited on, and an IOException from starting it is
            // ignored.
            Runtime.getRuntime().exec(command)
        } catch (_: IOException) {
        }
    }

    /**
     * Makes sure the folder exists, then creates the marker file only when the filtered listing
     * finds no matching files.
     */
    fun createSessionIdFile(sessionFolder: File, string: String) {
        if (!sessionFolder.exists()) {
            sessionFolder.mkdirs()
        }
        val newFile = File(sessionFolder, string + ".usid")
        LogFactory.forTag("file72")
        newFile.absolutePath
        val fileNameFilter = FileNameFilter(1, this)
        val tempFiles = sessionFolder.listFiles(fileNameFilter)
        // listFiles returns null on an I/O error or when the path is not a directory, and then no
        // file is created.
        if (tempFiles != null && tempFiles.size == 0) {
            try {
                newFile.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    override fun readLogcat(): BufferedReader? {
        // The -d option dumps the current buffer and exits, so the stream ends once it has been
        // read. The caller owns the reader and must close it.
        val command = arrayOf("logcat", "-d", "-v epoch")
        // Unlike clearLogcat, an IOException from exec is not caught and goes to the caller.
        val process = Runtime.getRuntime().exec(command)
        return BufferedReader(InputStreamReader(process.getInputStream()))
    }
}
