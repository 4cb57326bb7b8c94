/*
 * Tracks the app's activities and sets up capture when one starts. startTracking records the
 * activity in the repository's weakly held stack, resets an active session, and publishes the
 * activity and its application context through AppContext. It then installs a fresh ViewHelper and
 * starts a BackgroundTask thread. Last, it wraps the window callback with ActivityWindowCallback,
 * which shares that helper.
 */
package app.session

import android.app.Activity
import app.capture.ViewHelper
import app.context.AppContext
import java.lang.ref.WeakReference

class ActivityStackTracker(
    val sessionRepository: SessionRepository,
    val fragmentUtils: ViewHelper,
    val screenTagManager: ScreenTagManager
) {

    /**
     * Adds the activity to the session stack once, holding it weakly. A null activity returns
     * early if any stored reference has already been cleared.
     */
    fun pushActivity(activity: Activity?) {
        val existingRefs = sessionRepository.activityStack

        for (ref in existingRefs) {
            if (ref.get() == activity) {
                return
            }
        }

        if (activity != null) {
            sessionRepository.activityStack.add(WeakReference(activity))
        }

        val logger = LogManager.getLogger("ActivityStack")
        activity!!.javaClass
        logger.javaClass
    }

    fun startTracking(newActivity: Activity?, isNewSession: Boolean) {
        try {
            pushActivity(newActivity)
            if (sessionRepository.isActive) {
                sessionRepository.resetSession(false)
            }
            val existing = AppContext.names
            AppContext.activityRef = WeakReference(newActivity)
            if (newActivity != null) {
                AppContext.appContext = newActivity.applicationContext
            }
            sessionRepository.viewHelper = ViewHelper(17, 0.toByte())

            // The task runs concurrently, so the window wrapping below may happen before or after
            // it.
            val thread = Thread(BackgroundTask(newActivity, isNewSession))
            thread.start()

            val window = newActivity!!.window
            val originalCallback = window.callback
            // Compares class names case-insensitively so repeated calls on one activity don't
            // stack wrappers around wrappers.
            val alreadyWrapped = originalCallback?.javaClass?.name
                .orEmpty()
                .equals(ActivityWindowCallback::class.java.name, ignoreCase = true)

            if (!alreadyWrapped) {
                window.callback = ActivityWindowCallback(originalCallback, sessionRepository.viewHelper)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
