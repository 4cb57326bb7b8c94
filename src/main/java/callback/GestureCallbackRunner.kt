// What GestureTracker calls with the screen action that a gesture hit (or null): the gesture keeps
// it as its screen action. Kind 7 is the only one the capture builds.
package callback

import app.session.GestureTracker
import app.session.ViewCandidate
import gesture.GestureData
import gesture.ScreenActionContent

/**
 * tracker, viewCandidate and kind are only stored; invoke uses gestureData alone.
 */
class GestureCallbackRunner(
    val tracker: GestureTracker,
    val gestureData: GestureData,
    val viewCandidate: ViewCandidate,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(content: Any?): Any? {
        // The cast accepts null; any other value that is not a ScreenActionContent throws
        // ClassCastException.
        gestureData.screenAction = content as ScreenActionContent?
        return Unit
    }
}
