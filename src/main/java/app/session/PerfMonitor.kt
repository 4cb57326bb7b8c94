// The session capture's shared parts, one set per started application (its callers make it lazily
// under PerfMonitor.instance): the session, the screen tags, the activity tracker, the gesture
// detectors, the screenshot handler and the launch metrics. start() is where the app starts the
// capture.
package app.session

import acquisition.AcquisitionScope
import android.app.Activity
import android.app.Application
import android.graphics.Rect
import android.view.GestureDetector
import android.view.ScaleGestureDetector
import androidx.compose.runtime.t_2
import app.capture.HomeViewModel
import app.capture.ViewHelper
import app.context.AppContext
import app.startup.StartupLifecycleCallbacks
import bg.ConfigStore
import bitmapcreation.BitmapCreator
import bitmaputil.ScreenShotBitmapUtil
import com.google.android.material.appbar.i_2
import flutterfinder.FlutterViewFinder
import fullscreen.FullScreenOcclusionDrawer
import keyboard.KeyboardOverlayDrawer
import occlusionconfig.ConfigRepository
import screenshot.ScreenshotCallback
import screenshot.ScreenshotOcclusionHandler
import screenstate.ScreenConfig
import screentaker.ScreenshotTaker
import viewdata.HideConfig

/**
 * Built only by get(), which first creates ConfigStore.instance and t_2.i when they are null and
 * otherwise reuses them.
 */
class PerfMonitor(val settings: ConfigStore, val runtime: t_2) {
    /**
     * The capture's remote settings; the app has no remote UXCam settings, so they are [settings].
     */
    val remoteConfig: ConfigStore get() = settings
    private val repository = SessionRepository()
    /**
     * A separate object from SessionRepository.viewHelper, though made with the same arguments;
     * the screenshot taker, the screenshot handler and the session callbacks all share this one.
     */
    private val helper = ViewHelper(17, 0.toByte())
    private val tagManager = ScreenTagManager()
    private val launchState = AppLaunchState()
    /**
     * Neither field is set in this class; both stay null until something else assigns them.
     */
    var screenTracker: ActivityStackTracker? = null
    var fragmentCallback: FragmentCallback? = null

    /** What the fragment callback tags screens with. */
    val recorder: ScreenTagManager get() = tagManager

    /**
     * The detectors that the window callback hands each touch to (see
     * ViewHelper.forwardTouchEvent).
     */
    val gestures = Gestures()

    /** The state of the screenshots: sensitive views found, their rects, the keyboard. */
    val screenState = ScreenConfig()

    /** Where finished screenshots go as frames; [i_2.lastFrame] is the last one. */
    val frames = i_2()
    private val bitmapUtil = ScreenShotBitmapUtil()
    val occlusions = ConfigRepository()
    /**
     * Built once per monitor; it and the ScreenshotTaker inside it get the same screenState and
     * helper, so they work on one state, and its finished frames go to frames.
     */
    val screenshots = ScreenshotOcclusionHandler(
        screenState,
        ScreenshotTaker(screenState, helper),
        helper,
        KeyboardOverlayDrawer(),
        FlutterViewFinder(),
        FullScreenOcclusionDrawer(),
        HomeViewModel(),
        ActionRepository(),
        bitmapUtil,
        null,
        occlusions,
        BitmapCreator(bitmapUtil),
        false,
        frames,
    )

    fun sessionRepository(): SessionRepository = repository

    fun fragmentUtils(): ViewHelper = helper

    fun screenTagManager(): ScreenTagManager? = tagManager

    fun getAppLaunchState(): AppLaunchState = launchState

    /**
     * Returns the ViewHelper companion object, not this monitor's helper instance.
     */
    fun fragmentHelper(): ViewHelper.Companion = ViewHelper

    /**
     * Takes a screenshot of [activity]'s window for the current screen, with its sensitive views
     * occluded, and saves it in the session directory. A window not laid out yet is skipped.
     */
    fun captureScreen(activity: Activity) {
        val root = activity.window.decorView
        // Either side at 0 is enough to skip, so a window measured in only one axis is not
        // captured.
        if (root.width == 0 || root.height == 0) return
        val location = IntArray(2)
        // The rect is the decor's area on screen: at (0, 63) with size 1080 x 2337 it is left 0,
        // top 63, right 1080, bottom 2400.
        root.getLocationOnScreen(location)
        val (left, top) = location
        val bounds = Rect(left, top, left + root.width, top + root.height)
        // Read once here; with no current screen the name is empty rather than null.
        val screenName = SessionComponents.get().screenState().screenName.orEmpty()
        // Runs when the handler hands back a bitmap; null saves nothing and leaves the orientation
        // alone, while a bitmap becomes the next screen_<n>.png and records the activity's
        // orientation at that moment.
        val saved = ScreenshotCallback { bitmap ->
            if (bitmap != null) {
                repository.saveScreenshot(bitmap)
                screenState.orientation = activity.resources.configuration.orientation
            }
        }
        // The decor view is the only window given, placed at its on-screen bounds.
        val window = HideConfig(root, bounds, HideConfig.Coordinates(0))
        screenshots.captureScreenshot(activity, saved, false, screenName, listOf(window))
    }

    class Gestures {
        /**
         * Both null until start() builds them around one GestureTracker.
         */
        var gestureDetector: GestureDetector? = null
        var scaleGestureDetector: ScaleGestureDetector? = null
    }

    companion object {
        @JvmField
        var instance: PerfMonitor? = null

        /** The process's capture parts, made on first use as the callers make them. */
        @JvmStatic
        fun get(): PerfMonitor {
            // Builds the shared pieces it needs when they are missing, then the monitor; every
            // later call returns that monitor until start() clears instance.
            if (instance == null) {
                if (ConfigStore.instance == null) {
                    ConfigStore.instance = ConfigStore()
                }
                if (t_2.i == null) {
                    t_2.i = t_2()
                }
                instance = PerfMonitor(ConfigStore.instance!!, t_2.i!!)
            }
            return instance!!
        }

        /**
         * Starts the capture as the application starts (TelemetryInitializer): a new session under
         * the session directory, after the old sessions are cleaned; the gesture detectors; and the
         * lifecycle callbacks that record the launch metrics, the activity stack, the screens and
         * the screenshots.
         */
        @JvmStatic
        fun start(application: Application) {
            // Each application starts its own capture (a process starts one; Robolectric starts one
            // per test in the same process).
            instance = null
            // Clearing the session parts and screen names as well means this application gets a
            // fresh timeline and name list, with nothing from a previous start.
            SessionComponents.instance = null
            AppContext.names.clear()
            val monitor = get()
            AppContext.appContext = application
            // The process is starting, so its first activity start is a cold one.
            monitor.launchState.recorded = true
            // One tracker listens to both detectors below, so taps and pinches reach the same rage
            // state; its dispatcher screenshots the touched activity and ignores the helper and
            // mode.
            val tracker = GestureTracker(
                AcquisitionScope(),
                GestureDispatcher { activity, _, _ -> monitor.captureScreen(activity) },
                RageGestureState(),
            )
            monitor.gestures.gestureDetector = GestureDetector(application, tracker)
            monitor.gestures.scaleGestureDetector = ScaleGestureDetector(application, tracker)
            // The session, and with it the log file, starts before the callbacks are registered,
            // so the first activity event can already be logged.
            monitor.repository.startSession(application)
            // Lifecycle callbacks run in registration order, so the startup callbacks see each
            // event before the session callbacks.
            application.registerActivityLifecycleCallbacks(StartupLifecycleCallbacks())
            // Handed the monitor's own repository, helper, tag manager and launch state, so the
            // callbacks change the same objects the monitor reads.
            application.registerActivityLifecycleCallbacks(
                SessionLifecycleCallbacks(
                    false,
                    monitor.repository,
                    monitor.helper,
                    monitor.tagManager,
                    monitor.launchState,
                ),
            )
        }
    }
}
