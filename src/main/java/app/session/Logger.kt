// The capture's event log (events go to the session's log as LogEntry lines) and the listener told
// of the first tracked activity.
package app.session

import com.uxcam.internals.af

object Logger {
    /**
     * Stored here for other code to read; nothing in this file calls it.
     */
    @JvmField
    var listener: af.aa? = null

    /** Logs [event] (a "[ name ]" tag) with [attributes] in the current session's log. */
    @JvmStatic
    fun logEvent(event: String, attributes: Map<String, String?>) {
        // Goes through PerfMonitor.get(), so logging before start builds the monitor;
        // SessionRepository.log drops the entry until a session has opened its log file.
        PerfMonitor.get().sessionRepository().log(event, attributes)
    }
}

/**
 * The capture's internal debug logger, asked for by tag; the minifier stripped its log calls, so it
 * only hands itself back.
 */
object LogManager {
    /**
     * Both ignore the tag and return the same object, so every caller shares one logger.
     */
    @JvmStatic
    fun getLogger(tag: String): LogManager = this

    @JvmStatic
    fun forTag(tag: String): LogManager = this
}

typealias LogFactory = LogManager

object DebugLog {
    /**
     * Also returns the shared LogManager, whatever the tag.
     */
    @JvmStatic
    fun tag(tag: String): LogManager = LogManager
}
