/*
 * Represents one log record: caller-supplied fields plus a fixed platform code and SDK version
 * string, and the device model and OS release read from android.os.Build when the entry is
 * created. equals and hashCode are based on field values, and toString serializes the entry as a
 * compact JSON object string.
 */
package app.session

import android.os.Build
import org.json.JSONObject

class LogEntry(
    val date: String,
    val tag: String,
    val deviceID: String,
    val logLevel: String,
    val timeline: Float,
    val screen: String,
    val lastSessionID: String,
    val sessionID: String,
    val params: JSONObject,
    val time: Long,
    val appVersion: String,
    val appPackage: String
) {
    val platform = 1
    val sdkVersion = "3.6.38"
    /**
     * Read once per entry at construction, so entries built on the same device carry the same
     * model and release.
     */
    val deviceModel = Build.MODEL
    val osVersion = Build.VERSION.RELEASE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LogEntry) return false
        return date == other.date &&
                tag == other.tag &&
                deviceID == other.deviceID &&
                logLevel == other.logLevel &&
                timeline.compareTo(other.timeline) == 0 &&
                screen == other.screen &&
                lastSessionID == other.lastSessionID &&
                sessionID == other.sessionID &&
                params == other.params &&
                time == other.time &&
                platform == platform &&
                sdkVersion == sdkVersion &&
                deviceModel == deviceModel &&
                osVersion == osVersion &&
                appVersion == other.appVersion &&
                appPackage == other.appPackage
    }

    override fun hashCode(): Int {
        // Folds all sixteen fields with the usual 31 multiplier, including lastSessionID, which
        // toString leaves out.
        var result = date.hashCode()
        result = 31 * result + tag.hashCode()
        result = 31 * result + deviceID.hashCode()
        result = 31 * result + logLevel.hashCode()
        result = 31 * result + timeline.hashCode()
        result = 31 * result + screen.hashCode()
        result = 31 * result + lastSessionID.hashCode()
        result = 31 * result + sessionID.hashCode()
        result = 31 * result + params.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + platform.hashCode()
        result = 31 * result + sdkVersion.hashCode()
        result = 31 * result + osVersion.hashCode()
        result = 31 * result + deviceModel.hashCode()
        result = 31 * result + appVersion.hashCode()
        result = 31 * result + appPackage.hashCode()
        return result
    }

    /**
     * Builds a fresh JSONObject on each call, writes osVersion under "os" and appPackage under
     * "bundleIdentifier", and leaves out lastSessionID.
     */
    override fun toString(): String {
        val dict = JSONObject()
        dict.put("date", date)
        dict.put("timeline", timeline)
        dict.put("logLevel", logLevel)
        dict.put("tag", tag)
        // Nests params as an object rather than as an escaped string.
        dict.put("params", params)
        dict.put("deviceID", deviceID)
        dict.put("sessionID", sessionID)
        dict.put("screen", screen)
        dict.put("platform", platform)
        dict.put("sdkVersion", sdkVersion)
        dict.put("deviceModel", deviceModel)
        dict.put("time", time)
        dict.put("appVersion", appVersion)
        dict.put("os", osVersion)
        dict.put("bundleIdentifier", appPackage)

        return dict.toString()
    }
}
