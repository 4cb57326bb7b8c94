/*
 * Turns Android gesture-detector callbacks into GestureData records and files them on the
 * session's screen timeline. Each detector callback calls recordGesture with a numeric type.
 * recordGesture drops gestures on screens set to ignore them, shifts y by the display's top offset
 * and tags the device orientation. It also buffers scroll points (type 12) in pendingGestures
 * until a fling, a new touch or another gesture closes them into one trail gesture (type 11).
 * processGesture then filters gestures and picks the screen candidate that receives each one, and
 * dispatchToViews stores it, feeds taps into the rage state and resolves the touched view through
 * GestureCallbackRunner.
 */
package app.session

import acquisition.AcquisitionScope
import ai.echo.core.database.dao.DensityLambda
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.Surface
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.u3_2
import androidx.compose.runtime.j1_2
import androidx.compose.runtime.t_2
import androidx.navigation.g0_2
import callback.GestureCallbackRunner
import app.capture.ViewHelper
import core.TrackerCore
import gesture.GestureData
import gesture.ScreenActionContent
import gesture.ScreenActionItem
import gesture.TrackedView2
import kotlin.collections.d0_2
import kotlin.math.atan2
import locator.CoreLocator
import platform.AppContext
import util.ListHelper
import java.util.ArrayList
import java.util.Collections

/**
 * Serves as scale, gesture and double-tap listener at once, so one instance can be passed to both
 * a GestureDetector and a ScaleGestureDetector. Every Boolean listener method here returns false,
 * so no event is reported as consumed.
 */
class GestureTracker(viewInspector: AcquisitionScope, dispatcher: GestureDispatcher, rageState: RageGestureState) : ScaleGestureDetector.SimpleOnScaleGestureListener(),
    GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
    /**
     * Called once for each dispatched gesture that reaches the tracked-view lookup in
     * dispatchToViews.
     */
    val dispatcher: GestureDispatcher
    /**
     * Holds the current run of taps: dispatchToViews adds to it, and either a break in the run or
     * flushRageGestures hands it to the listener and resets it.
     */
    val rageState: RageGestureState
    val viewInspector: AcquisitionScope
    /**
     * Scroll points (type 12) waiting to be joined into one trail gesture. Each time a trail is
     * built from it, the field gets a fresh list instead of being cleared.
     */
    var pendingGestures: ArrayList<GestureData> = ArrayList()

    /**
     * Ends the current rage run. The listener is called only if at least minGestureCount gestures
     * were collected, and the run is reset either way. Unlike the reset inside dispatchToViews, no
     * new run is started afterwards.
     */
    fun flushRageGestures() {
        val state = rageState
        if (state.gestureCount >= state.minGestureCount) {
            if (state.listener != null) {
                state.listener!!.onRageGesture(state.rageGestures)
            }
        }
        // A new list is assigned instead of calling clear, so the list just passed to
        // onRageGesture is not emptied by this reset.
        state.rageGestures = ArrayList()
        state.gestureCount = 0
    }

    /**
     * Entry point for every detector callback. It builds a GestureData at the current session time
     * from raw screen coordinates and routes it. Scroll points are buffered. A fling that follows
     * buffered points is replaced by a trail plus a directional copy of the last point. Any other
     * gesture first closes an open trail. Exceptions are caught, so a failing gesture is dropped
     * and never reaches the detector.
     */
    fun recordGesture(rawX: Float, rawY: Float, gestureType: Int) {
        try {
            val followupThe = CoreLocator.core().ignoredScreens
            // Same lazy creation as sessionComponents(), repeated inline.
            if (SessionComponents.instance == null) {
                SessionComponents.instance = SessionComponents(CoreLocator.core(), runtimeHolder())
            }
            val inflowViewmodel = SessionComponents.instance!!
            // The gesture is dropped only if the current screen is listed and its entry says it
            // ignores gestures. A listed screen whose find returns null, or whose entry does not
            // ignore gestures, still records.
            if (followupThe.contains(inflowViewmodel.screenState().screenName)) {
                val modifiedConfigThe = CoreLocator.core().ignoredScreens
                if (SessionComponents.instance == null) {
                    SessionComponents.instance = SessionComponents(CoreLocator.core(), runtimeHolder())
                }
                val configEvaluator1 = SessionComponents.instance!!
                val modifiedConfig = modifiedConfigThe.find(configEvaluator1.screenState().screenName)
                if (modifiedConfig != null && modifiedConfig.ignoresGestures()) {
                    return
                }
            }
            val visibleToUser = AppContext.floatValue(ConfigKeys.sessionTime)
            val gestureData = GestureData(
                gestureType,
                visibleToUser,
                rawX.toInt(),
                rawY.toInt(),
                rawX.toInt(),
                rawY.toInt(),
                System.currentTimeMillis()
            )
            val configstore = CoreLocator.core().displaySettings
            val convertToRelativeYValue = configstore.topOffset
            gestureData.x = gestureData.x
            // Makes y relative to the area below the display's top offset. For example, with
            // topOffset 72 a raw y of 500 becomes 428. Trail points get the same shift so they
            // stay aligned, and processGesture adds the offset back when it moves a gesture to an
            // earlier screen.
            gestureData.y -= convertToRelativeYValue
            for (rightGesture in gestureData.trail) {
                rightGesture.x = rightGesture.x
                rightGesture.y -= convertToRelativeYValue
            }


            val host = AppContext.currentActivity() as Activity
            if (host.window != null) {
                host.window.decorView.getLocationOnScreen(IntArray(2))
            }



            val windowMgr = AppContext
                .context()
                .getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val rotation = windowMgr.defaultDisplay.rotation



            val context = AppContext.context()


            val wm =
                context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val conf: Configuration = context.resources.configuration

            val rotation1 = wm.defaultDisplay.rotation
            // Finds the device's natural orientation. If rotation and configuration disagree
            // (rotation 0 or 180 yet landscape, or 90 or 270 yet portrait), the result is 2,
            // otherwise 1. These equal Configuration's ORIENTATION_LANDSCAPE and
            // ORIENTATION_PORTRAIT, which are compared below.
            val nat_screen_orientation =
                if ((rotation1 == Surface.ROTATION_0 || rotation1 == Surface.ROTATION_180) && conf.orientation == Configuration.ORIENTATION_LANDSCAPE || ((rotation1 == Surface.ROTATION_90 || rotation1 == Surface.ROTATION_270) && conf.orientation == Configuration.ORIENTATION_PORTRAIT)) 2
                else 1

            var orientation = -1
            // The code chosen for a rotation depends on the natural orientation. For example,
            // ROTATION_90 gives 0 on a natural-portrait device but 3 on a natural-landscape one.
            // An unknown rotation leaves -1.
            if (nat_screen_orientation == Configuration.ORIENTATION_PORTRAIT) {
                orientation = when (rotation) {
                    Surface.ROTATION_0 -> 1
                    Surface.ROTATION_90 -> 0
                    Surface.ROTATION_180 -> 3
                    Surface.ROTATION_270 -> 2
                    else -> -1
                }
            } else if (nat_screen_orientation == Configuration.ORIENTATION_LANDSCAPE) {
                orientation = when (rotation) {
                    Surface.ROTATION_0 -> 0
                    Surface.ROTATION_90 -> 3
                    Surface.ROTATION_180 -> 2
                    Surface.ROTATION_270 -> 1
                    else -> -1
                }
            }


            gestureData.orientation = orientation

            // Scroll points are only buffered here; they reach processGesture later as part of a
            // trail.
            if (gestureData.type == 12) {
                pendingGestures.add(gestureData)
                return
            }

            var consumed = false
            // Handles a fling (types 2 to 5, as set by onFling) that ends a scroll. The buffered
            // points go out as one trail (type 11) copied from the first point. Then a copy of the
            // last point takes the fling's type, with its start set to the trail's first point.
            // The fling's own record is not processed, because consumed is set.
            if (pendingGestures.isNotEmpty() && (gestureData.type == 2 || gestureData.type == 3 || gestureData.type == 4 || gestureData.type == 5)) {
                val firstGesture = pendingGestures[0].duplicate()
                firstGesture.trail = pendingGestures
                firstGesture.closeTrail()
                firstGesture.type = 11
                processGesture(firstGesture)
                val lastData = pendingGestures[pendingGestures.size - 1]
                val finalGestureData = lastData.duplicate()
                finalGestureData.type = gestureData.type
                finalGestureData.startX = firstGesture.x
                finalGestureData.startY = firstGesture.y
                processGesture(finalGestureData)
                // The list is replaced rather than cleared, because the old list object was just
                // passed as the trail.
                pendingGestures = ArrayList()
                consumed = true
            } else {
                // Any other gesture closes an open trail first, so the trail is processed before
                // the gesture that ended it.
                if (pendingGestures.isNotEmpty()) {
                    val firstGesture = pendingGestures[0].duplicate()


                    val lastData = pendingGestures[pendingGestures.size - 1]
                    val finalGestureData = lastData.duplicate()

                    try {
                        val res = getSwipeDirection(
                            firstGesture.x.toFloat(),
                            firstGesture.y.toFloat(),
                            finalGestureData.x.toFloat(),
                            finalGestureData.y.toFloat()
                        )
                        if (res == SWIPE_DIRECTION_DOWN) {
                            firstGesture.type = 3
                        } else if (res == SWIPE_DIRECTION_UP) {
                            firstGesture.type = 2
                        } else if (res == SWIPE_DIRECTION_RIGHT) {
                            firstGesture.type = 5
                        } else if (res == SWIPE_DIRECTION_LEFT) {
                            firstGesture.type = 4
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // The trail is a fresh copy of the first buffered point, typed 11 and carrying
                    // every buffered point.
                    val leanestThreading = pendingGestures[0].duplicate()
                    leanestThreading.type = 11
                    leanestThreading.trail = pendingGestures
                    leanestThreading.closeTrail()
                    processGesture(leanestThreading)
                    pendingGestures = ArrayList()
                }
            }

            if (!consumed) {
                processGesture(gestureData)
            }
        } catch (ignored: Exception) {
            LogManager.forTag("b4")
        }
    }

    /**
     * Decides whether a gesture is stored and on which screen. While the timeline offset is
     * negative and skipBeforeStart is set, gestures are ignored, except type 10, which passes
     * every check here. Otherwise the gesture is stamped with the current screen name and dropped
     * if it starts inside a view that hides gestures. Then it goes to dispatchToViews for the
     * screen candidate it falls in.
     */
    fun processGesture(gestureData: GestureData) {
        val preSetSI2 = sessionComponents()
        val postSetSI2 = preSetSI2.timeline()
        var flowStrategy: Float = postSetSI2.offset

        if (flowStrategy >= 0f || !GestureConfig.skipBeforeStart || gestureData.type == 10) {

            val preGestureViewmodel = sessionComponents()
            val gestureViewmodel = preGestureViewmodel.screenState()
            val gestureCheckTwo = gestureViewmodel.screenName

            gestureData.screenName = gestureCheckTwo

            if (gestureData.type != 10) {


                val gestureX = gestureData.startX
                val gestureY = gestureData.startY

                val cachedDispatchGroup = coreInstance()
                val capturedGroup = cachedDispatchGroup.displaySettings
                // Hit test of the gesture's start point against each live occluded view's
                // on-screen rectangle, edges included, on the same screen only. For example, a
                // view at (100, 200) sized 50 by 40 covers x 100..150 and y 200..240, so a start
                // at (150, 240) is dropped.
                for (trackedView in capturedGroup.occludedViews) {
                    // Entries whose view reference is already null are skipped.
                    if (trackedView.viewRef.get() != null && trackedView.hideGestures) {
                        val view = trackedView.viewRef.get()
                        val viewLocation = IntArray(2)
                        view!!.getLocationOnScreen(viewLocation)
                        val viewX = viewLocation[0]
                        val viewY = viewLocation[1]
                        val viewWidth = view.width
                        val viewHeight = view.height
                        val isGestureInView: Boolean = (gestureX >= viewX && gestureX <= viewX + viewWidth) && (gestureY >= viewY && gestureY <= viewY + viewHeight)
                        if (gestureData.screenName == trackedView.screenName && isGestureInView) {
                            return
                        }
                    }
                }
            }
            val nobleDispatcher = sessionComponents()
            val firstTheLambda = nobleDispatcher.timeline()
            val viewCandidateList = firstTheLambda.screens


            // The candidate returned by ListHelper.fromEnd(1, ...) is tried first. The delta is
            // how long after that candidate's start the gesture happened.
            val singleMatchViewCandidate: ViewCandidate = ListHelper.fromEnd(1, viewCandidateList)
            var finalScoreDelta = gestureData.time - singleMatchViewCandidate.startTime
            val runtimeConfig = coreInstance()
            val worldConfig = runtimeConfig.displaySettings

            // Gestures at least 1 unit after the candidate began, and type 10 gestures, go to that
            // candidate directly.
            if (!(finalScoreDelta < 1f) || gestureData.type == 10) {
                dispatchToViews(gestureData, singleMatchViewCandidate)
                return
            }
            // A gesture less than 1 unit after the candidate's start is moved to the previous
            // candidate in the list. If there is none (index below 0), the gesture is not
            // dispatched at all.
            val index = viewCandidateList.indexOf(singleMatchViewCandidate) - 1
            if (index >= 0) {
                // Time minus delta equals the candidate's startTime, clamped at 0. For example,
                // time 5.4 with startTime 5.0 gives delta 0.4 and a new time of 5.0.
                val shiftedTime = gestureData.time - finalScoreDelta
                gestureData.time = if (!(shiftedTime < 0f)) shiftedTime else 0f
                gestureData.x = gestureData.x
                // Restores the top offset that recordGesture subtracted.
                gestureData.y = worldConfig.topOffset + gestureData.y
                val secondInit = sessionComponents()
                val finalResultLambda = secondInit.timeline()
                val updatedFinalResult = finalResultLambda.screens[index]
                dispatchToViews(gestureData, updatedFinalResult)
            }
        }
    }

    /**
     * Stores a gesture on a screen candidate and runs three side effects: rage tracking for taps,
     * view lookup through GestureCallbackRunner, and matching against pending screen-action items.
     * The ignore checks differ by step. Storing is skipped only if the screen is listed and its
     * entry ignores gestures. View lookup runs only if the screen is unlisted or has no entry.
     */
    fun dispatchToViews(
        gestureData: GestureData,
        viewCandidate: ViewCandidate
    ) {
        val trackedSignal = coreInstance()
        val selectedSignalSet = trackedSignal.ignoredScreens
        val eligibleStatus =
            selectedSignalSet.contains(viewCandidate.screenName)
        val secondConfig = coreInstance()
        val finalResultStream = secondConfig.ignoredScreens
        val modifiedConfig =
            finalResultStream.find(viewCandidate.screenName)
        if (!eligibleStatus || modifiedConfig == null || !modifiedConfig.ignoresGestures()) {

            viewCandidate.gestures.add(gestureData)
        }
        val gestureType = gestureData.type
        // Only single taps (0) and double taps (1) count toward rage gestures.
        if (gestureType == 0 || gestureType == 1) {
            val state = rageState
            if (state.rageGestures.isEmpty()) {
                state.addGesture(gestureData)
            } else {
                val previous = state.rageGestures[state.rageGestures.size - 1]
                val dx = gestureData.x - previous.x
                val dy = gestureData.y - previous.y
                val distance = Math.sqrt((dy * dy + dx * dx).toDouble()).toFloat()
                val interval = gestureData.time - previous.time
                val previousType = previous.type
                val maxInterval = state.maxInterval
                val maxDistance = state.maxDistance
                // A tap joins the run if it is close enough in space and time to the last one, and
                // both limits double after a double tap. For example, with maxDistance 50 and
                // maxInterval 0.5, a last tap at (100, 100) at time 2.0 and a new tap at (130,
                // 140) at 2.3 give distance 50 and interval 0.3, so the new tap joins.
                if (previousType == 0 && distance <= maxDistance.toFloat() && interval <= maxInterval ||
                    previousType == 1 && distance <= (maxDistance * 2).toFloat() && interval <= maxInterval * 2
                ) {
                    state.addGesture(gestureData)
                } else {
                    // A tap that breaks the run flushes it as flushRageGestures does, calling the
                    // listener only at minGestureCount or more. It then starts a new run with
                    // itself.
                    if (state.gestureCount >= state.minGestureCount) {
                        if (state.listener != null) {
                            state.listener!!.onRageGesture(state.rageGestures)
                        }
                    }
                    state.rageGestures = ArrayList()
                    state.gestureCount = 0
                    state.addGesture(gestureData)
                }
            }
        }
        val trackedViews = com.uxcam.screenaction.tracker.a_2.v
        if (!eligibleStatus || modifiedConfig == null) {
            // Created before the view search, so this one runner receives either the built content
            // or null.
            val findRunner = GestureCallbackRunner(
                this,
                gestureData,
                viewCandidate,
                7
            )
            if (trackedViews.isNotEmpty()) {
                // Prefers the first tracked view whose isPrimary() is true, otherwise the first
                // tracked view.
                var view1: TrackedView2? = null
                for (view in trackedViews) {
                    if (view.isPrimary()) {
                        view1 = view
                        break
                    }
                }
                if (view1 == null) {
                    view1 = trackedViews.firstOrNull()
                }
                if (view1 != null) {
                    val firstView = view1.viewRef.get()
                    // If the chosen view is a group whose first child's class name contains the
                    // trace-update overlay name, the entry at index 1 of the tracked list is used
                    // instead.
                    val isOverlay = if (firstView is ViewGroup &&
                        firstView.childCount > 0 && firstView.getChildAt(
                            0
                        ).javaClass.name
                            .contains("com.facebook.react.views.traceupdateoverlay.TraceUpdateOverlay")
                    ) {
                        true
                    } else {
                        false
                    }
                    if (isOverlay) {
                        view1 = trackedViews[1]
                    }

                    val fuChecker = coreInstance()
                    val activeConfigWrapper = fuChecker.displaySettings

                    val followupExch = coreInstance()
                    val occlusionStrategy = followupExch.occlusionState()

                    val hostActivity = AppContext.currentActivity() as Activity

                    val preGestureViewmodel = sessionComponents()
                    val budgetStrategy = preGestureViewmodel.captureSettings()
                    val mode = budgetStrategy.viewHelper

                    dispatcher.dispatch(
                        hostActivity,
                        mode, GestureConfig.captureMode
                    )
                    AppContext.floatValue(ConfigKeys.sessionTime)
                    val occludedViews = activeConfigWrapper.occludedViews
                    val arrayList = occlusionStrategy.a
                    val modifiedViewAll = Collections.unmodifiableList(arrayList)
                    val endpointLambda =
                        findRunner

                    // Passes the occluded views to the registry from runtimeHolder().d() when
                    // there is one. The same call supplies the registry asked by isOccluded below.
                    val registry = runtimeHolder().d()
                    if (registry != null) {
                        registry.occludeViews = occludedViews
                    }
                    if (view1 == null || view1.viewRef.get() == null) {
                        endpointLambda.invoke(null)
                    } else {
                        // A view whose captureTime is more than 1.11 units before the gesture is
                        // treated as stale, and the runner gets null. For example, captureTime 3.0
                        // with gesture time 4.2 gives 1.2, so the result is null.
                        if (gestureData.time - view1.captureTime > 1.11) {
                            endpointLambda.invoke(null)
                        }

                        else {
                            val excludeTtlField =
                                ArrayList<Any?>()
                            // Any registered occluded composable aborts the lookup here
                            val composableIterator = modifiedViewAll.iterator()
                            if (composableIterator.hasNext()) {
                                throw ClassCastException()
                            }
                            val excludedIterator = excludeTtlField.iterator()
                            if (excludedIterator.hasNext()) {
                                throw ClassCastException()
                            }

                            val frameRate = view1.viewRef.get()
                            val isOccluded: Boolean? = if (frameRate != null) {
                                val registryForView = runtimeHolder().d()
                                if (registryForView != null) {
                                    registryForView.isOccluded(frameRate)
                                } else {
                                    null
                                }
                            } else {
                                null
                            }
                            // A missing registry, or a view that has gone away between the two
                            // reads, is treated as occluded.
                            val excluded = isOccluded ?: true

                            val viewProvider = view1.viewRef.get()
                            var viewResCallback: ScreenActionContent? = null
                            try {
                                val textGetter = viewProvider!!.javaClass.name
                                val e =
                                    ViewHelper.getSuperclassNames(viewProvider.javaClass)
                                val layoutId = viewProvider.id
                                var o1Accessor = ""
                                // getResourceName throws for an id with no resource name, which
                                // leaves the name empty.
                                try {
                                    o1Accessor =
                                        viewProvider.resources.getResourceName(viewProvider.id)
                                } catch (ignored: java.lang.Exception) {
                                }
                                // For an occluded view the resource name and class name are
                                // blanked and position is set to -1. The id, bounds, order and
                                // superclass names are kept either way.
                                val title = if (excluded) "" else o1Accessor
                                val description = view1.bounds
                                val frequency = view1.order
                                val componentId = if (excluded) "" else textGetter
                                val content = ScreenActionContent(
                                    layoutId,
                                    title,
                                    description,
                                    frequency,
                                    componentId,
                                    view1,
                                    e
                                )
                                if (!excluded) {
                                    content.applyName(view1.viewName)
                                    content.position = view1.position
                                    ViewHelper.collectViewState(
                                        viewProvider,
                                        content
                                    )
                                } else {
                                    content.position = -1
                                }
                                content.source = "onTouchEvent"
                                viewResCallback = content
                            } catch (e2: Exception) {
                                e2.printStackTrace()
                            }
                            endpointLambda.invoke(viewResCallback)
                        }
                    }
                }
            }
        }
        val preGestureViewmodel = sessionComponents()
        // Pending screen-action items whose coordinates exactly equal the gesture's x and y give
        // their label to the gesture's screenAction and are then removed.
        val budgetStrategy = preGestureViewmodel.crossPlatform.actionHolder()!!.store

        val transform = budgetStrategy as j1_2
        val filtered =
            java.util.ArrayList<ScreenActionItem>()
        for (item in transform.a as ArrayList<ScreenActionItem>) {
            if (gestureData.x == item.x && gestureData.y == item.y) {
                gestureData.screenAction!!.applyName(item.label)
                filtered.add(item)
            }
        }
        // Removal happens after the loop, because removing from the list while iterating over it
        // would throw ConcurrentModificationException.
        transform.a.removeAll(filtered)
    }

    /**
     * A new touch first closes any buffered scroll points into a trail (type 11), so a scroll that
     * ended without a fling still reaches processGesture.
     */
    override fun onDown(e: MotionEvent): Boolean {
        if (e != null && !pendingGestures.isEmpty()) {
            val lastData = pendingGestures[0].duplicate()
            lastData.type = 11
            lastData.trail = pendingGestures
            lastData.closeTrail()
            processGesture(lastData)
            pendingGestures = ArrayList()
        }
        // When trackScreenOnDown is set, this runs on every touch-down, before any tap or scroll
        // callback for the same touch.
        if (GestureConfig.trackScreenOnDown) {
            val screenName = u3_2.i
            val ssc = runtimeHolder().e()

            com.uxcam.screenaction.tracker.a_2(screenName, ssc).c()
        }
        return false
    }

    override fun onShowPress(e: MotionEvent) {}
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        // The first scroll event of a touch also records e1, the touch-down point, so the trail
        // starts where the finger went down. Every event then adds the current point e2.
        if (e1 != null && e2 != null) {
            if (pendingGestures.isEmpty()) {
                recordGesture(e1.rawX, e1.rawY, 12)
            }
            recordGesture(e2.rawX, e2.rawY, 12)
        }
        return false
    }

    /**
     * Long presses are type 6, so they go through the normal path but are left out of rage
     * tracking.
     */
    override fun onLongPress(e: MotionEvent) {
        if (e != null) {
            recordGesture(e.rawX, e.rawY, 6)
        }
    }

    /**
     * Records a fling only if the speed along the swipe's main axis is above 1 pixel per second.
     * The type encodes the direction (up 2, down 3, left 4, right 5), and the recorded point is
     * the fling's end point.
     */
    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        if (e1 != null && e2 != null) {
            val dir = getSwipeDirection(e1.rawX, e1.rawY, e2.rawX, e2.rawY)
            if (dir == SWIPE_DIRECTION_DOWN && Math.abs(velocityY) > 1.0f) {
                recordGesture(e2.rawX, e2.rawY, 3)
            } else if (dir == SWIPE_DIRECTION_UP && Math.abs(velocityY) > 1.0f) {
                recordGesture(e2.rawX, e2.rawY, 2)
            } else if (dir == SWIPE_DIRECTION_RIGHT && Math.abs(velocityX) > 1.0f) {
                recordGesture(e2.rawX, e2.rawY, 5)
            } else if (dir == SWIPE_DIRECTION_LEFT && Math.abs(velocityX) > 1.0f) {
                recordGesture(e2.rawX, e2.rawY, 4)
            }
        }
        return false
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        return false
    }

    /**
     * Fires only after the detector rules out a double tap, so a double tap is not also counted as
     * a single tap of type 0.
     */
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        if (e != null) {
            recordGesture(e.rawX, e.rawY, 0)
        }
        return false
    }

    /**
     * Recorded as type 1, which the rage check in dispatchToViews treats with doubled distance and
     * interval limits.
     */
    override fun onDoubleTap(e: MotionEvent): Boolean {
        recordGesture(e.rawX, e.rawY, 1)
        return false
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        return false
    }

    companion object {
        private const val SWIPE_DIRECTION_UP = 1
        private const val SWIPE_DIRECTION_DOWN = 2
        private const val SWIPE_DIRECTION_LEFT = 3
        private const val SWIPE_DIRECTION_RIGHT = 4

        /**
         * Splits the circle into four 90-degree sectors centred on the axes. The two +180 steps
         * add up to one full turn, so after % 360 the angle is the atan2 angle in degrees shifted
         * into 0..360. Examples: (0,0) to (100,0) gives 0, right; (0,100) to (0,0) gives 90, up;
         * (0,0) to (0,100) gives 270, down; (100,0) to (0,0) gives 180, left.
         */
        @JvmStatic
        fun getSwipeDirection(
            sX: Float,
            sY: Float,
            eX: Float,
            eY: Float
        ): Int {
            // Screen y grows downwards, so the y difference is inverted
            val dy = sY - eY
            val dx = eX - sX
            var angle = atan2(dy.toDouble(), dx.toDouble())
            angle = angle / Math.PI * 180 + 180.0
            angle = (angle + 180.0) % 360
            // A boundary belongs to the sector that starts there: exactly 45 is up, 135 falls
            // through to left, 225 is down and 315 is right.
            return if (angle >= 45 && angle < 135) {
                SWIPE_DIRECTION_UP
            } else if (angle >= 315 && angle < 360 || angle >= 0 && angle < 45) {
                SWIPE_DIRECTION_RIGHT
            } else if (angle >= 225 && angle < 315) {
                SWIPE_DIRECTION_DOWN
            } else SWIPE_DIRECTION_LEFT
        }

        /**
         * Created on the first call and reused afterwards. sessionComponents() also passes this
         * same instance into the SessionComponents it creates.
         */
        private fun coreInstance(): TrackerCore {
            if (TrackerCore.instance == null) {
                TrackerCore.instance = TrackerCore()
            }
            return TrackerCore.instance!!
        }

        /**
         * Creates the shared t_2.i on the first call and returns that same instance afterwards.
         */
        private fun runtimeHolder(): t_2 {
            if (t_2.i == null) {
                t_2.i = t_2()
            }
            return t_2.i!!
        }

        private fun sessionComponents(): SessionComponents {
            if (SessionComponents.instance == null) {
                SessionComponents.instance = SessionComponents(coreInstance(), runtimeHolder())
            }
            return SessionComponents.instance!!
        }
    }

    /**
     * rageClickThresholds must hold at least three entries, because index 2 is read here.
     */
    init {
        this.viewInspector = viewInspector
        this.dispatcher = dispatcher
        val rageClickThresholds = GestureConfig.rageClickThresholds
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_MM,
            rageClickThresholds[2].toFloat(),
            AppContext.context().resources.displayMetrics
        )
        this.rageState = rageState
    }
}
