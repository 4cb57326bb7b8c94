// The window callback that ActivityStackTracker puts around a tracked activity's own: it hands each
// touch to the capture's gesture detectors (ViewHelper.forwardTouchEvent), then to the activity.
package app.session

import android.view.MotionEvent
import android.view.Window
import androidx.appcompat.view.WindowCallbackWrapper
import app.capture.ViewHelper

class ActivityWindowCallback(original: Window.Callback, val viewHelper: ViewHelper) :
    WindowCallbackWrapper(original) {
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Runs first, so the detectors see each touch before the activity does; any exception they
        // throw is printed and swallowed.
        try {
            ViewHelper.forwardTouchEvent(event)
        } catch (e: Exception) {
            // The capture never takes a touch from the app.
            e.printStackTrace()
        }
        // The wrapped callback then gets the event in every case, and its answer is the one
        // returned to the window.
        return super.dispatchTouchEvent(event)
    }
}
