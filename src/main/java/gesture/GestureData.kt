// One gesture the capture recorded (GestureTracker): its type (0 tap, 1 double tap, 2-5 swipe up,
// down, left, right, 6 long press, 11 scroll trail, 12 scroll point), where (x, y; a swipe also
// where it started), when (seconds of the session), the screen orientation and screen it was on,
// the points of a scroll trail and the screen action it hit.
package gesture

import java.util.Collections

class GestureData(
    var type: Int,
    var time: Float,
    var x: Int,
    var y: Int,
    var startX: Int,
    var startY: Int,
    val timestamp: Long,
) {
    /**
     * Stays -1 until the capture sets an orientation.
     */
    var orientation = -1
    var screenName: String? = null
    var trail: List<GestureData> = ArrayList()
    var screenAction: ScreenActionContent? = null

    /** The trail is complete: nothing is added to it any more. */
    fun closeTrail() {
        // Wraps the list without copying it, so changes to the wrapped list still show; assigning
        // trail a new list reopens it.
        trail = Collections.unmodifiableList(trail)
    }

    fun duplicate(): GestureData {
        val copy = GestureData(type, time, x, y, startX, startY, timestamp)
        copy.orientation = orientation
        copy.screenName = screenName
        // A fresh ArrayList, so the copy's trail is open even when the original's was closed; the
        // GestureData entries are shared, not duplicated.
        copy.trail = ArrayList(trail)
        // The screen action is shared by reference with the original.
        copy.screenAction = screenAction
        return copy
    }
}
