// The gesture settings of the capture and the small pieces GestureTracker is built with.
package app.session

import android.app.Activity
import app.capture.ViewHelper
import gesture.GestureData

object GestureConfig {
    /** Drop gestures made before the timeline's offset; the timeline starts at 0, so none are. */
    @JvmField
    var skipBeforeStart = false
    /**
     * Starts at 0; nothing in this file changes it.
     */
    @JvmField
    var captureMode = 0

    /** Track the screen's views on each touch-down; off in the app. */
    @JvmField
    var trackScreenOnDown = false

    /** Rage taps: how many taps, the seconds between two of them and the distance between them. */
    @JvmField
    var rageClickThresholds = intArrayOf(3, 1, 10)
}

/** The keys of AppContext.floatValue. */
object ConfigKeys {
    /** Seconds since the session started. */
    const val sessionTime = "sessionTime"
}

/** What a gesture on a tracked view asks for: the capture of its screen. */
fun interface GestureDispatcher {
    /**
     * Receives the touched activity, the ViewHelper and the capture mode; PerfMonitor.start passes
     * a lambda that ignores the last two and screenshots the activity.
     */
    fun dispatch(activity: Activity, viewHelper: ViewHelper, captureMode: Int)
}

/** The current run of taps that may be a rage tap, and who hears of one. */
class RageGestureState {
    /**
     * Counts the gestures added so far; addGesture keeps it equal to rageGestures.size as long as
     * neither is changed directly.
     */
    var gestureCount = 0
    /**
     * Read from rageClickThresholds once, when a state is made, so later changes to the array only
     * affect states made afterwards; with 3, 1, 10 a run needs 3 taps, each within 1.0 s and a
     * distance of 10.
     */
    val minGestureCount = GestureConfig.rageClickThresholds[0]
    val maxInterval = GestureConfig.rageClickThresholds[1].toFloat()
    val maxDistance = GestureConfig.rageClickThresholds[2]
    var listener: Listener? = null
    var rageGestures = ArrayList<GestureData>()

    /**
     * Appends in arrival order only; the interval, distance and minimum count are not checked
     * here.
     */
    fun addGesture(gesture: GestureData) {
        rageGestures.add(gesture)
        gestureCount++
    }

    fun interface Listener {
        /**
         * Gets the whole run of gestures at once.
         */
        fun onRageGesture(gestures: List<GestureData>)
    }
}
