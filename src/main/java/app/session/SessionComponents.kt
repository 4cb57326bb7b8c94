// The session's parts that GestureTracker reads (one set per process, made lazily under
// SessionComponents.instance as its callers do): the current screen, the timeline of screens with
// their gestures, the capture settings and the store of pending cross-platform screen actions.
package app.session

import androidx.compose.runtime.j1_2
import androidx.compose.runtime.t_2
import app.capture.ViewHelper
import core.TrackerCore

/**
 * Built only by get(), which first creates TrackerCore.instance and t_2.i when they are null.
 */
class SessionComponents(val core: TrackerCore, val runtime: t_2) {
    private val screen = ScreenState()
    private val timeline = Timeline()
    private val capture = CaptureSettings()
    val crossPlatform = CrossPlatform()

    fun screenState(): ScreenState = screen

    fun timeline(): Timeline = timeline

    fun captureSettings(): CaptureSettings = capture

    class ScreenState {
        var screenName: String? = null
    }

    /**
     * The screens in the order they started; offset is the time the session's timeline starts at.
     */
    class Timeline {
        /**
         * Stays 0 unless set elsewhere.
         */
        var offset = 0f
        /**
         * Grows by one entry on every resume and is read whole by SessionRepository.writeData.
         */
        val screens = ArrayList<ViewCandidate>()
    }

    class CaptureSettings {
        /**
         * Looked up through PerfMonitor.get() on every access, so it follows whatever ViewHelper
         * the session repository holds at that moment, not the monitor's own helper.
         */
        val viewHelper: ViewHelper
            get() = PerfMonitor.get().sessionRepository().viewHelper
    }

    class CrossPlatform {
        private val holder = ActionHolder()

        /**
         * Always the same holder, never null here, though the type allows it.
         */
        fun actionHolder(): ActionHolder? = holder
    }

    class ActionHolder {
        /**
         * One store per holder, created with it.
         */
        val store = j1_2()
    }

    companion object {
        @JvmField
        var instance: SessionComponents? = null

        @JvmStatic
        fun get(): SessionComponents {
            // Lazy; PerfMonitor.start() sets instance to null, so the next call builds fresh
            // components with an empty timeline.
            if (instance == null) {
                if (TrackerCore.instance == null) {
                    TrackerCore.instance = TrackerCore()
                }
                if (t_2.i == null) {
                    t_2.i = t_2()
                }
                instance = SessionComponents(TrackerCore.instance!!, t_2.i!!)
            }
            return instance!!
        }
    }
}

/** One screen on the session's timeline (times in seconds of the session) and its gestures. */
class ViewCandidate(val screenName: String?, val startTime: Float) {
    /**
     * Set by handlePause, only on the last screen; 0 means the screen has not ended yet.
     */
    var endTime = 0f
    /**
     * Filled as gestures are tracked; writeData writes each one with its type, position, time and
     * orientation.
     */
    val gestures = ArrayList<gesture.GestureData>()
}
