/*
 * Stamps the app launch time when an activity is created or started, then on a resume while launch
 * state is active it attaches a focus listener, posts a report and records start metrics. Each
 * callback first builds the shared PerfMonitor from ConfigStore and t_2.i if missing, so any
 * callback may fire first. Clearing the active flag makes later resumes skip measurement.
 */
package app.startup

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.compose.runtime.t_2
import bg.ConfigStore
import i8.ReportRunnable
import app.session.PerfMonitor
import app.session.WindowFocusListener

class StartupLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // The check-then-create is unlocked; Android delivers these callbacks on the main thread.
        if (PerfMonitor.instance == null) {
            if (ConfigStore.instance == null) {
                ConfigStore.instance = ConfigStore()
            }
            val configStore = ConfigStore.instance!!
            if (t_2.i == null) {
                t_2.i = t_2()
            }
            val runtimeState = t_2.i!!
            PerfMonitor.instance = PerfMonitor(configStore, runtimeState)
        }
        PerfMonitor.instance!!.apply {
            val state = getAppLaunchState()
            // Zero means not yet stamped, so only the earliest create or start sets the launch
            // time and later activities keep it.
            if (state.timestamp == 0L) {
                state.timestamp = System.currentTimeMillis()
            }
        }
    }
    override fun onActivityStarted(activity: Activity) {
        if (PerfMonitor.instance == null) {
            if (ConfigStore.instance == null) {
                ConfigStore.instance = ConfigStore()
            }
            val configStore = ConfigStore.instance!!
            if (t_2.i == null) {
                t_2.i = t_2()
            }
            val runtimeState = t_2.i!!
            PerfMonitor.instance = PerfMonitor(configStore, runtimeState)
        }
        PerfMonitor.instance!!.apply {
            val state = getAppLaunchState()
            if (state.timestamp == 0L) {
                state.timestamp = System.currentTimeMillis()
            }
        }
    }
    override fun onActivityResumed(activity: Activity) {
        if (PerfMonitor.instance == null) {
            if (ConfigStore.instance == null) {
                ConfigStore.instance = ConfigStore()
            }
            val configStore = ConfigStore.instance!!
            if (t_2.i == null) {
                t_2.i = t_2()
            }
            val runtimeState = t_2.i!!
            PerfMonitor.instance = PerfMonitor(configStore, runtimeState)
        }
        PerfMonitor.instance!!.apply {
            val state = getAppLaunchState()
            // After one measurement active is false, so later resumes return here.
            if (!state.active) {
                return
            }
            val ttiListener = WindowFocusListener(state, activity)
            activity.window.decorView.viewTreeObserver.addOnWindowFocusChangeListener(ttiListener)
            // The listener only hears later focus changes, so focus already held is reported by
            // calling it directly.
            if (activity.window.decorView.hasFocus()) {
                ttiListener.onWindowFocusChanged(true)
            }
            activity.window.decorView.post(ReportRunnable(4, state))
            val timeToStart = System.currentTimeMillis() - state.timestamp
            val metrics = state.metrics
            // Clamped so a clock change cannot give a negative duration; launch at 1000 ms and
            // resume at 1450 ms gives 450.
            metrics.timeToStart = if (timeToStart <= 0L) 0L else timeToStart
            // A true recorded flag labels the start cold, false labels it warm.
            metrics.startType = if (state.recorded) "cold" else "warm"
            state.active = false
        }
    }
    /**
     * These callbacks only satisfy the interface and do nothing.
     */
    override fun onActivityPaused(activity: Activity) {  }
    override fun onActivityStopped(activity: Activity) {  }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {  }
    override fun onActivityDestroyed(activity: Activity) {  }
}
