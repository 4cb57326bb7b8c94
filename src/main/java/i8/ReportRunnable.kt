// What StartupLifecycleCallbacks posts to the launched activity's window (it runs once the window
// is attached): kind 4 times the launch to the initial display, the time since the launch's first
// activity callback (clamped at 0).
package i8

import app.session.AppLaunchState

/**
 * Only kind 4 does anything; its payload must be an AppLaunchState, or the cast throws.
 */
class ReportRunnable(private val kind: Int, private val payload: Any) : Runnable {
    override fun run() {
        if (kind == 4) {
            val state = payload as AppLaunchState
            // E.g. a launch at 1000 ms with now at 1450 gives 450; a clock behind the timestamp
            // gives a negative value, which is stored as 0.
            val elapsed = System.currentTimeMillis() - state.timestamp
            state.metrics.timeToInitialDisplay = if (elapsed <= 0L) 0L else elapsed
        }
    }
}
