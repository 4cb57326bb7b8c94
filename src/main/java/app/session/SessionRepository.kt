// The capture's current session and what it writes under the session directory
// (<files>/UXCam/<key hash>_<session id>/): the session id file (<id>.usid), the log (log.txt, one
// LogEntry a line), the screenshots (screen_<n>.png) and, each time the session's activity pauses,
// data.json (the user, the launch metrics, the activity stack and the screens with their gestures).
// Starting a session first cleans the old sessions that SessionFileFilter does not accept.
package app.session

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.provider.Settings
import app.capture.SessionDirectory
import app.capture.ViewHelper
import app.context.AppContext
import java.io.File
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import org.json.JSONArray
import org.json.JSONObject

class SessionRepository {
    /** The activities tracked since the capture started, each once (ActivityStackTracker). */
    val activityStack = ArrayList<WeakReference<Activity>>()

    /** Set when the session's activity paused; the next tracked activity resets it. */
    var isActive = false
    /**
     * The helper that CaptureSettings.viewHelper reads on every access, so assigning a new one
     * changes what that getter returns.
     */
    var viewHelper = ViewHelper(17, 0.toByte())
    var sessionId: String? = null
        private set
    /**
     * Null before startSession, which makes saveScreenshot and writeData return at once.
     */
    var directory: File? = null
        private set
    /**
     * Until it is set, data.json has no userIdentity key, since org.json's put drops a key given
     * null.
     */
    var userIdentity: String? = null
        private set
    /**
     * Insertion-ordered, so data.json lists properties in the order they were first set; setting a
     * key again replaces its value in place.
     */
    val userProperties = LinkedHashMap<String, String>()
    private var logWriter: LogFileWriter? = null
    /**
     * The id saved by the previous start, read from preferences; empty on the first run.
     */
    private var lastSessionId = ""
    private var deviceId = ""
    private var appVersion = ""
    private var appPackage = ""
    /**
     * Counts per repository, so numbering starts again at 1 for each new session.
     */
    private var screenshotCount = 0

    /** Cleans the old sessions and starts a new one under [sessionRoot]. */
    fun startSession(context: Context) {
        // Cleaning runs while directory still points at the previous session, if there is one, so
        // only that folder and the accepted ones are spared; the new folder is made afterwards.
        val root = sessionRoot(context)
        val key = context.packageName
        cleanOldSessions(root, key)
        val preferences = context.getSharedPreferences("UXCamPreferences", Context.MODE_PRIVATE)
        // Read before the new id overwrites it, so every log entry of this session carries the
        // previous session's id.
        lastSessionId = preferences.getString("last_session_id", null).orEmpty()
        val id = UUID.randomUUID().toString()
        // The folder name is the package name's hash, which may be negative, then an underscore
        // and the id: hash 12345 with id abc gives 12345_abc.
        val folder = File(root, "${key.hashCode()}_$id")
        SessionDirectory(0).createSessionIdFile(folder, id)
        // commit() writes synchronously, so the new id is stored before the session goes on.
        preferences.edit().putString("last_session_id", id).commit()
        sessionId = id
        directory = folder
        val resolver = context.contentResolver
        // A missing ANDROID_ID becomes an empty string in every log entry.
        deviceId = Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID).orEmpty()
        appPackage = context.packageName
        appVersion = AppContext.getVersionInfo(context).first.orEmpty()
        AppContext.sessionStartMillis = System.currentTimeMillis()
        // Made last, so the sessionStarted entry below is the first line this log gets.
        logWriter = LogFileWriter(File(folder, "log.txt"), Dispatchers.IO)
        Logger.logEvent("[ sessionStarted ]", mapOf("sessionId" to id))
    }

    /**
     * Deletes the entries of [root] that SessionFileFilter does not accept for [key]: another
     * key's, one without a screenshot, or one with an empty data file. Accepted sessions and the
     * current one stay.
     */
    fun cleanOldSessions(root: File, key: String) {
        val filter = SessionFileFilter(this, key)
        // listFiles() is null for a missing or unreadable root, and then nothing is deleted.
        root.listFiles()?.forEach { entry ->
            if (entry != directory && !filter.accept(root, entry.name)) {
                // Removes a folder with its contents; the result is ignored, so a partial delete
                // goes unreported.
                entry.deleteRecursively()
            }
        }
    }

    /** An activity is tracked after a pause: the session goes on (every caller passes false). */
    fun resetSession(newSession: Boolean) {
        isActive = false
    }

    /**
     * The session's activity paused: its data is written and the session waits for the next one.
     */
    fun markPaused(activity: Activity) {
        // Written first, so if writeText throws, isActive stays as it was.
        writeData()
        isActive = true
    }

    fun setUserIdentity(identity: String) {
        userIdentity = identity
        Logger.logEvent("[ userIdentity ]", mapOf("identity" to identity))
    }

    fun setUserProperty(key: String, value: String) {
        userProperties[key] = value
        Logger.logEvent("[ userProperty ]", mapOf("key" to key, "value" to value))
    }

    /** Saves [bitmap] as the session's next screenshot. */
    fun saveScreenshot(bitmap: Bitmap) {
        val folder = directory ?: return
        // Incremented before naming, so the first file is screen_1.png.
        screenshotCount++
        File(folder, "screen_$screenshotCount.png").outputStream().use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }

    /** Appends one entry to the session's log. */
    fun log(tag: String, params: Map<String, String?>) {
        // Entries made before startSession are dropped, not buffered.
        val writer = logWriter ?: return
        val time = System.currentTimeMillis()
        // A new formatter on each call, pinned to UTC and Locale.US, so the literal Z is correct
        // and the digits stay ASCII whatever the device locale.
        val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(time))
        // The level is always info, and the screen name is empty when no screen is current.
        val entry = LogEntry(
            date,
            tag,
            deviceId,
            "info",
            AppContext.floatValue(ConfigKeys.sessionTime),
            SessionComponents.get().screenState().screenName.orEmpty(),
            lastSessionId,
            sessionId.orEmpty(),
            JSONObject(params),
            time,
            appVersion,
            appPackage,
        )
        writer.log(entry.toString())
    }

    /** Writes data.json: the user, the launch metrics, the activity stack and the screens. */
    fun writeData() {
        val folder = directory ?: return
        val data = JSONObject()
        data.put("sessionId", sessionId)
        data.put("userIdentity", userIdentity)
        data.put("userProperties", JSONObject(userProperties as Map<*, *>))
        data.put("launch", JSONObject(PerfMonitor.get().getAppLaunchState().metrics.toMap()))
        val activities = JSONArray()
        for (ref in activityStack) {
            // Activities already collected are skipped, so the list holds the simple class names
            // of those still reachable, in tracking order.
            ref.get()?.let { activities.put(it.javaClass.simpleName) }
        }
        data.put("activities", activities)
        val screens = JSONArray()
        for (screen in SessionComponents.get().timeline().screens) {
            val gestures = JSONArray()
            for (gesture in screen.gestures) {
                gestures.put(
                    JSONObject()
                        .put("type", gesture.type)
                        .put("x", gesture.x)
                        .put("y", gesture.y)
                        .put("time", gesture.time.toDouble())
                        .put("orientation", gesture.orientation),
                )
            }
            screens.put(
                JSONObject()
                    .put("name", screen.screenName)
                    .put("startTime", screen.startTime.toDouble())
                    .put("endTime", screen.endTime.toDouble())
                    .put("gestures", gestures),
            )
        }
        data.put("screens", screens)
        // The whole file is rewritten on each pause, so it always holds the latest state.
        File(folder, "data.json").writeText(data.toString())
    }

    companion object {
        /** The session directory: every session of the app stands in it. */
        @JvmStatic
        fun sessionRoot(context: Context): File = File(context.filesDir, "UXCam")
    }
}
