/*
 * Routes activity lifecycle events into session tracking. Creation registers fragment callbacks,
 * and pause goes to the tag manager and session repository. Resume goes to the tag manager and
 * then trackActivity, unless skipNextResume swallows that one resume. trackActivity lazily builds
 * the PerfMonitor singleton and its ActivityStackTracker from the monitor's own collaborators, not
 * from this constructor's.
 */
package app.session

import android.app.Activity
import android.os.Bundle
import app.capture.ViewHelper
import bg.ConfigStore
import app.core.AppContext
import com.uxcam.internals.af.aa
import androidx.compose.runtime.t_2
import java.lang.ref.WeakReference

internal class SessionLifecycleCallbacks(
    private var skipNextResume: Boolean,
    private val sessionRepository: SessionRepository,
    private val fragmentUtils: ViewHelper,
    private val screenTagManager: ScreenTagManager,
    appLaunchTracker: AppLaunchState
) :
    LifecycleTracker {
    /**
     * Counts trackActivity calls, so zero means nothing has been tracked yet.
     */
    private var startCount = 0

    override fun getStartCount(): Int {
        return this.startCount
    }

    override fun setListener(listener: aa) {
        // Stored on Logger, so every instance shares one listener.
        Logger.listener = listener
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        try {
            ViewHelper.attachFragmentCallbacks(activity)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        screenTagManager.handleResume(activity)
        // For example, when constructed with true, the first resume only updates screen tags and
        // the second one is tracked.
        if (skipNextResume) {
            this.skipNextResume = false
        } else {
            trackActivity(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        screenTagManager.handlePause(activity)
        sessionRepository.markPaused(activity)
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun trackActivity(activity: Activity) {
        AppContext.context = WeakReference(activity)
        AppContext.applicationContext = activity.applicationContext
        // The listener only fires for the first tracked activity.
        if (this.startCount == 0) {
            val listener = Logger.listener
            if (listener != null) {
                listener.invoke(activity)
            }
        }
        this.startCount++
        if (PerfMonitor.instance == null) {
            if (ConfigStore.instance == null) {
                ConfigStore.instance = ConfigStore()
            }
            val configStore = ConfigStore.instance!!
            if (t_2.i == null) {
                t_2.i = t_2()
            }
            val composeHelper = t_2.i!!
            PerfMonitor.instance = PerfMonitor(configStore, composeHelper)
        }
        val monitor = PerfMonitor.instance!!
        // The tracker is built once per monitor and reused afterwards.
        if (monitor.screenTracker == null) {
            val repository = monitor.sessionRepository()
            val helper = monitor.fragmentUtils()
            // Throws if the monitor has no tag manager, and nothing here catches it.
            val tagManager = monitor.screenTagManager()!!
            monitor.screenTracker = ActivityStackTracker(repository, helper, tagManager)
        }
        val screenTracker = monitor.screenTracker!!
        screenTracker.startTracking(activity, false)
    }
}
