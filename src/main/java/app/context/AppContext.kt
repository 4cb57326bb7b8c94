// The capture's context holder: the application, the current activity, the screens visited, the
// session clock and the app's version. Other packages name it too (app.core, platform, appcontext,
// wf).
package app.context

import android.app.Activity
import android.content.Context
import app.session.ConfigKeys
import java.lang.ref.WeakReference

/**
 * Every field is shared by all callers for the life of the process; the last write wins.
 */
object AppContext {
    /** The names of the screens tagged since the capture started, in order. */
    @JvmField
    val names = ArrayList<String>()

    /** The activity the capture tracks now. */
    var activityRef: WeakReference<out Activity?>? = null

    /** [activityRef] under the name SessionLifecycleCallbacks gives it. */
    var context: WeakReference<out Activity?>?
        get() = activityRef
        set(value) {
            // Same backing field as activityRef, so either name always reads what the other last
            // set.
            activityRef = value
        }

    /**
     * Null until appContext is first set; until then appContext, applicationContext, context() and
     * getAppContext() all throw NullPointerException at the !! in the getter.
     */
    private var application: Context? = null

    /** The application (set as the capture starts). */
    @get:JvmName("application")
    @set:JvmName("application")
    var appContext: Context
        get() = application!!
        set(value) {
            application = value
        }

    /** [appContext] under the name SessionLifecycleCallbacks gives it. */
    var applicationContext: Context
        get() = appContext
        set(value) {
            appContext = value
        }

    /** When the current session started (System.currentTimeMillis()). */
    var sessionStartMillis = 0L

    fun context(): Context = appContext

    fun getAppContext(): Context = appContext

    /**
     * Null before any activity is set, and again once the referenced activity has been garbage
     * collected.
     */
    fun currentActivity(): Activity? = activityRef?.get()

    /** The value under [key]: for ConfigKeys.sessionTime, the seconds since the session started. */
    fun floatValue(key: String): Float = when (key) {
        // Example: a start of 1,000 ms and a current time of 4,500 ms give 3.5; with the start
        // still 0, the result is the whole epoch time in seconds.
        ConfigKeys.sessionTime -> (System.currentTimeMillis() - sessionStartMillis) / 1000f
        else -> 0f
    }

    /** The app's version name and code; an unknown package gives (null, 0). */
    fun getVersionInfo(context: Context?): Pair<String?, Long> = try {
        // A null context fails at the !! and, like an unknown package, ends in the catch with
        // (null, 0).
        val info = context!!.packageManager.getPackageInfo(context.packageName, 0)
        info.versionName to info.longVersionCode
    } catch (e: Exception) {
        null to 0L
    }
}
