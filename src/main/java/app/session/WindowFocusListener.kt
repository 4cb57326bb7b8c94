// Times the launch to interactive: the first time the launched activity's window has focus, the
// time since the launch's first activity callback (clamped at 0).
package app.session

import android.app.Activity
import android.view.ViewTreeObserver

class WindowFocusListener(private val state: AppLaunchState, private val activity: Activity) :
    ViewTreeObserver.OnWindowFocusChangeListener {
    private var done = false

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // A loss of focus, and any focus after the first, is ignored.
        if (!hasFocus || done) return
        done = true
        // With the timestamp at 1000 ms and focus at 1750 ms the metric is 750; a wall clock moved
        // backwards gives 0.
        val elapsed = System.currentTimeMillis() - state.timestamp
        state.metrics.timeToInteractive = if (elapsed <= 0L) 0L else elapsed
        // Unregisters after the first focus; the done flag already covers any call that arrives
        // late.
        activity.window.decorView.viewTreeObserver.removeOnWindowFocusChangeListener(this)
    }
}
