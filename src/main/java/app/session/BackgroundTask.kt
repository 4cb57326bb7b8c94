// What ActivityStackTracker starts on its own thread for each tracked activity: the screenshot of
// the activity's screen, taken on the main thread once its window is drawn.
package app.session

import android.app.Activity

class BackgroundTask(private val activity: Activity?, private val isNewSession: Boolean) :
    Runnable {
    override fun run() {
        // With no activity the task ends at once.
        val activity = activity ?: return
        // Posting to the decor view moves the capture onto the main thread's queue, behind pending
        // layout, so captureScreen sees a measured window.
        activity.window.decorView.post { PerfMonitor.get().captureScreen(activity) }
    }
}
