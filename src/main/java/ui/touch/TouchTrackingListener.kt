/*
 * Records each touched view into a shared gesture list, then may pass the event on to the listener
 * it wraps. The two calls are linked through GestureState: one event sets resetPending, and the
 * next non-cancel event replaces touchedViews with a new list. A gesture's views therefore stay
 * readable until the following gesture begins. The listener's own answer is always false; only the
 * delegate's result can be returned instead.
 */
package ui.touch

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.view.ViewGroup
import android.view.ViewParent
import com.uxcam.screenaction.tracker.GestureState
import environment.AppContext
import logging.TouchLogger
import tracking.TrackedView2

class TouchTrackingListener(
    var index: Int, val delegate: OnTouchListener?
) : OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        try {
            // Clearing waits for the next event rather than happening when the flag is set, and a
            // CANCEL never clears, so the ending gesture's list survives its last event.
            if (event.action != MotionEvent.ACTION_CANCEL && GestureState.resetPending) {
                GestureState.touchedViews = ArrayList()
            }
            // The touched list is reset after the gesture ends or when the root view group is reached
            GestureState.resetPending =
                if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                    true
                } else {
                    // Counts the View ancestors; only a group with exactly one View parent marks
                    // the list for reset.
                    if (view is ViewGroup) {
                        var parent: ViewParent? = view.parent
                        var count = 0
                        while (parent is View) {
                            parent = parent.parent
                            count++
                        }
                        count == 1
                    } else {
                        false
                    }
                }

            val trackedView = TrackedView2(Rect(), view)
            trackedView.index = index
            trackedView.id = AppContext.resolve(AppContext.key)
            TouchLogger.log(view, trackedView)
            GestureState.touchedViews.add(trackedView)
        } catch (_: Exception) {
            return false
        }
        try {
            // Forward only events that were dispatched by View itself
            if (delegate != null && Thread.currentThread().stackTrace[3].className == View::class.java.name) return delegate.onTouch(
                view, event
            )
        } catch (_: Exception) {
        }
        return false
    }
}
