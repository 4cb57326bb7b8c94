// The capture's activity lifecycle callbacks (SessionLifecycleCallbacks), with the count of tracked
// activities and the listener told of the first one.
package app.session

import android.app.Activity
import android.app.Application
import com.uxcam.internals.af

/**
 * Extends the platform's activity lifecycle callbacks, so one object both receives lifecycle
 * events and answers for the start count, the listener and tracking an activity directly.
 */
interface LifecycleTracker : Application.ActivityLifecycleCallbacks {
    fun getStartCount(): Int

    fun setListener(listener: af.aa)

    fun trackActivity(activity: Activity)
}
