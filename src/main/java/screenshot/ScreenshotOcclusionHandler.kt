/*
 * Captures an activity's screen into a bitmap and paints occlusions over sensitive content before
 * handing it to a ScreenshotCallback. takeScreenshot creates the bitmap, refreshes keyboard and
 * Flutter visibility, and collects sensitive and surface views. It then passes a ScreenshotRequest
 * to screenshotTaker with a WebViewOcclusionCallback, which either runs a script in a tracked
 * WebView or calls drawOcclusions. drawOcclusions blacks out rects per HideConfig, shades a
 * keyboard band, applies the screen's occlusion style and ends in BitmapRotationTask. Every step
 * reads and writes screenshotStateHolder, so values such as keyboardTop, lastOcclusion and
 * sensitiveViewsToHide carry over from one capture to the next.
 */
package screenshot

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.compose.animation.core.i1_2
import app.capture.HomeViewModel
import app.capture.ViewHelper
import app.session.ActionRepository
import appcontext.AppContext
import bitmapcreation.BitmapCreator
import bitmapdraw.BitmapDrawTask
import bitmaputil.ScreenShotBitmapUtil
import com.google.android.material.appbar.i_2
import display.DisplayHelper
import findresult.SavedStateProperty
import flutterfinder.FlutterViewFinder
import flutterfinder.FlutterViewGroups
import fullscreen.FullScreenOcclusionDrawer
import io.flutter.view.FlutterView
import java.lang.ref.WeakReference
import java.util.concurrent.Executors
import keyboard.KeyboardOverlayDrawer
import occlusionconfig.ConfigRepository
import occlusionstyle.BlockingOcclusion
import occlusionstyle.DelayedOcclusion
import screenstate.ScreenConfig
import screentaker.ScreenshotRequest
import screentaker.ScreenshotTaker
import viewdata.HideConfig
import viewdata.TrackedView
import viewtree.Logger

class ScreenshotOcclusionHandler(
    val screenshotStateHolder: ScreenConfig,
    val screenshotTaker: ScreenshotTaker,
    val sensitiveViewsFinder: ViewHelper,
    val keyboardOverlayDrawer: KeyboardOverlayDrawer,
    val flutterViewFinder: FlutterViewFinder,
    fullScreenOcclusionDrawer: FullScreenOcclusionDrawer,
    sensitiveViewsOcclusion: HomeViewModel,
    val webViewOcclusion: ActionRepository,
    val screenShotBitmapUtil: ScreenShotBitmapUtil,
    composeOcclusionRepository: i1_2?,
    val occlusionRepository: ConfigRepository,
    val bitmapCreator: BitmapCreator,
    val flutterEnabled: Boolean,
    val bitmapSource: i_2
) : OcclusionHandler {
    /**
     * Created lazily in drawOcclusions and used only while Flutter content is visible: it is
     * refilled from sensitiveRects when resetRects is set and otherwise kept, so the same rects
     * are drawn on later frames after sensitiveRects has been cleared.
     */
    lateinit var tempRects: LinkedHashSet<Rect> // for caching the rect coordinates in use for flutter surface views


    /**
     * Returns null, leaving flutterVisible unchanged, when Flutter support is off or the root is
     * not a ViewGroup; otherwise it returns the found groups. flutterVisible becomes true if any
     * FlutterView is shown, else it reflects whether any surface view is shown; a cleared weak
     * reference counts as not shown.
     */
    fun findFlutterOcclusionViews(currentActivity: Activity): FlutterViewGroups? {
        if (flutterEnabled) {
            val rootView = currentActivity.findViewById<View>(android.R.id.content)!!.rootView
            if (rootView is ViewGroup) {
                val groups = flutterViewFinder.find(rootView)
                val isFlutterViewVisible = groups.flutterViews.any { (it.get() as? FlutterView)?.isShown == true }
                if (isFlutterViewVisible) {
                    screenshotStateHolder.flutterVisible = true
                    return groups
                } else {
                    screenshotStateHolder.flutterVisible =
                        groups.surfaceViews.any { (it.get() as? SurfaceView)?.isShown == true }
                    return groups
                }
            }

        }
        return null
    }

    override fun drawOcclusions(
        activity: Activity,
        resultBitmap: Bitmap,
        callback: ScreenshotCallback,
        scalingFactor: ScalingFactor,
        screenName: String,
        viewRootDataList: List<HideConfig>,
        keepOrientation: Boolean
    ) {
        val repository = occlusionRepository
        val currentState = screenshotStateHolder

        // Add secure occlusion if FLAG_SECURE is set
        if (currentState.enabled) {
            // Inside the enabled check, a BlockingOcclusion is registered on every call: through
            // addSecureOcclusion when the window has FLAG_SECURE, through addOcclusion otherwise.
            // The masked flags are compared to zero because infix and binds tighter than !=.
            if (activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0) {
                val block = BlockingOcclusion()
                repository.addSecureOcclusion(block)
            } else {
                val block = BlockingOcclusion()
                repository.addOcclusion(block)
            }
        }


        for (viewRootData in viewRootDataList) {
            val coordinates = viewRootData.bounds
            val origin = (coordinates.left to coordinates.top)

            // Each HideConfig gets its own canvas, moved to its bounds' top-left in bitmap pixels
            // and then scaled, so later drawing uses view coordinates. With left 0, top 100 and
            // scale 0.5 the origin is (0, 50), and a point (10, 20) lands at (5, 60).
            val canvas = Canvas(resultBitmap)
            val scale = scalingFactor.scale
            canvas.translate(origin.first * scale, origin.second * scale)
            canvas.scale(scale, scale)
            val width = (resultBitmap.width / scale).toInt()
            val height = (resultBitmap.height / scale).toInt()

            val paint = Paint()
            paint.isAntiAlias = true
            paint.color = Color.BLACK
            paint.style = Paint.Style.FILL

            // Fills from screenHeight down to the unscaled bitmap height in the translated space,
            // so the band is also offset by the bounds. For screenHeight 2000 and height 2200 the
            // band is 200 units, and blockHeight becomes 100 at scale 0.5; a screenHeight above
            // height gives a negative blockHeight.
            val rect = Rect(0, scalingFactor.screenHeight, width, height)
            canvas.drawRect(rect, paint)
            currentState.blockHeight = (rect.height() * scale).toInt()



            // While Flutter is visible, the cached tempRects are drawn instead of sensitiveRects.
            // On resetRects the cache is replaced by a copy of the current rects and the flag is
            // cleared; otherwise the previous frame's cache is reused. sensitiveRects is cleared
            // either way, and continue skips the plain draw below.
            val rects = currentState.sensitiveRects
            if (currentState.flutterVisible) {
                if (currentState.resetRects) {
                    if (::tempRects.isInitialized) {
                        tempRects.clear()
                    } else {
                        tempRects = LinkedHashSet()
                    }
                    rects?.let { tempRects.addAll(it) }
                    currentState.resetRects = false
                } else {
                    if (!::tempRects.isInitialized) tempRects = LinkedHashSet()
                    // A cache whose first entry is the empty Rect(0, 0, 0, 0) is dropped entirely;
                    // Rect equality compares the four coordinates.
                    if (tempRects.isNotEmpty() && tempRects.first() == Rect(0, 0, 0, 0)) tempRects.clear()
                }
                HomeViewModel.drawRects(canvas, tempRects.toList())
                rects.clear()
                continue
            }
            HomeViewModel.drawRects(canvas, rects)
            rects.clear()
        }

        val linePaint = Paint()
        linePaint.color = Color.LTGRAY
        linePaint.strokeWidth = 3f

        val textPaint = Paint()
        textPaint.color = Color.BLACK
        textPaint.isAntiAlias = true
        textPaint.textSize = 16f

        val top = currentState.keyboardTop

        val bitmapScale = screenShotBitmapUtil.scaleFactor


        val canvas = Canvas(resultBitmap)
        if (top > 0) {
            // keyboardTop is a screen row from updateKeyboardState, scaled here into bitmap rows:
            // top 1500 with scaleFactor 0.5 puts the gray band from row 750 to the bottom. A value
            // of 0 means dismissed, so no band is drawn.
            val overlayTop = (top * bitmapScale).toInt()
            try {
                canvas.drawRect(
                    0f,
                    overlayTop.toFloat(),
                    canvas.width.toFloat(),
                    canvas.height.toFloat(),
                    linePaint
                )
                val text = "Keyboard"

                // Measure text width using the textPaint
                val textWidth = textPaint.measureText(text).toInt()

                // Calculate horizontal center of the canvas
                val centerX = canvas.width / 2

                // Adjust X and Y to center the text within the overlay
                val textX = centerX - textWidth / 2
                // Puts the baseline halfway down the band: overlayTop 750 on a 1000-row canvas
                // gives 875, and with canvas width 540 and text width 60, textX is 240.
                val textY = overlayTop + (canvas.height - overlayTop) / 2

                // Draw the text at the calculated position
                canvas.drawText(
                    text,  // Text to draw
                    textX.toFloat(),  // X-coordinate for centered text
                    textY.toFloat(),  // Y-coordinate for vertically centered text
                    textPaint
                )
            } catch (e: Exception) {
                canvas.drawColor(Color.MAGENTA) // occlusion failed
                e.printStackTrace()
            }
        }


        // keyboardShown holds whether occlusion was active on the previous call, so the style
        // branch below runs for one more capture after occlusion ends. For example, a frame with
        // occlusion active is followed by one where hasOcclusion is false; that second frame still
        // enters the branch, and the frame after it does not.
        val occlusion = repository.hasOcclusion(screenName) || currentState.forceOcclude
        val wasKeyboardShown = currentState.keyboardShown
        currentState.keyboardShown = occlusion
        val isKeyboardShown = wasKeyboardShown || occlusion

        // Built once; on the blocking and no-style paths it runs on this thread, while on the
        // delayed path it is handed to BitmapDrawTask.
        val rotationTask = BitmapRotationTask(
            handler = this@ScreenshotOcclusionHandler,
            resultBitmap = resultBitmap,
            activity = activity,
            callback = callback,
            needsRotation = keepOrientation
        )

        if (isKeyboardShown) {
            // Draw occlusion if it is active now or was active for the previous frame
            val canvas = Canvas(resultBitmap)

            // Determine the occlusion style to apply
            var style = repository.getOcclusion(screenName)

            if (style == null) {// no style for this screen: use the last one once, then forget it
                style = currentState.lastOcclusion
                currentState.lastOcclusion = null
            } else {
                currentState.lastOcclusion = style
            }
            // Fetch app context for the density conversion
            val applicationContext = AppContext.getAppContext()

            if (style != null) {
                // Uses exact class comparison, so a subclass of either style matches neither
                // branch.
                if (style.javaClass == BlockingOcclusion::class.java) {
                    // Apply complete blocking occlusion
                    canvas.drawColor(Color.RED)
                    rotationTask.run()
                } else if (style.javaClass == DelayedOcclusion::class.java) {
                    // Convert the style's size from dp to pixels and draw it in the background
                    val density = applicationContext.resources.displayMetrics.densityDpi / 160f
                    // densityDpi / 160 gives pixels per dp: at 480 dpi, a sizeDp of 10 gives 30
                    // pixels.
                    val dp = (style as DelayedOcclusion).sizeDp * density
                    val task = BitmapDrawTask(
                        dp,
                        resultBitmap,
                        rotationTask
                    )
                    // The delayed style draws and then runs the rotation task on a new
                    // single-thread executor, so the callback fires off the calling thread. The
                    // executor is shut down once the task is in, so its thread ends after it.
                    Executors.newSingleThreadExecutor().apply { submit(task); shutdown() }
                }
            } else {
                // If no occlusion style is found, run the rotation task without occlusion
                rotationTask.run()
            }
        } else {
            // Run the rotation task when no occlusion is applied
            rotationTask.run()
        }
    }


    /**
     * The bitmap is created before the try, so a failure there escapes to captureScreenshot. Any
     * exception after that paints the bitmap blue and still delivers it to callback; a null
     * forceOrientation throws at the !! and takes that error path.
     */
    override fun takeScreenshot(
        activity: Activity,
        callback: ScreenshotCallback,
        forceOrientation: Boolean?,
        screenName: String,
        views: List<HideConfig>
    ) {
        val currentState = screenshotStateHolder
        val viewDataList = ArrayList(views)

        val bitmap = bitmapCreator.createBitmap(activity)

        try {

            val displayMetrics = activity.resources.displayMetrics
            val isLandscape = displayMetrics.widthPixels > displayMetrics.heightPixels
            updateKeyboardState(activity)

            val flutterViewData = findFlutterOcclusionViews(activity)

            val sizeOfScreen: Point = DisplayHelper.getDisplaySize(activity)
            val height = sizeOfScreen.y
            val dimensionsOfBitmap = sizeOfScreen.x
            val imageWidth = bitmap.width.toFloat()
            // Ratio of bitmap width to display width, for example 540 / 1080 = 0.5; it goes into
            // ScalingFactor together with the display height.
            val widthScaleFactor = imageWidth / dimensionsOfBitmap
            val scalingFactor = ScalingFactor(height, widthScaleFactor)
            val surfaceViewList = ArrayList<WeakReference<SurfaceView>>()

            // Sensitive views are collected for every item before the ViewGroup check, so a lone
            // TextView is still checked even though it yields no surface views.
            for (view in views) {
                collectSensitiveViews(view, screenName)
                // A HideConfig whose view is not a ViewGroup holds no surface views.
                val surfaceViews = Logger.collectSurfaceViews(view.view as? ViewGroup ?: continue)
                val weakReferenceList = surfaceViews.map { WeakReference(it) }
                surfaceViewList.addAll(weakReferenceList)
            }

            // supportsFallback and allowPixelCopy get the same value: false when Flutter is
            // visible with no live WebView, or below API 26. For example, Flutter visible with
            // webView null gives false on any API level.
            val takeBitmapRequest = ScreenshotRequest(
                activityRef = activity,
                resultBitmap = bitmap,
                flutterViewData = flutterViewData,
                supportsFallback = !(currentState.flutterVisible && currentState.webView?.get() == null) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O,
                allowPixelCopy = !(currentState.flutterVisible && currentState.webView?.get() == null) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O,
                forceOrientation = forceOrientation!!,
                scalingFactor = scalingFactor,
                viewRootDataList = viewDataList,
                platformViews = emptyList(),
                exceptions = emptyList(),
            )

            takeBitmapRequest.surfaceViews = surfaceViewList //add surface views to take bitmap request

            // keepOrientation receives isLandscape as measured before capture; on the direct
            // drawOcclusions path it becomes needsRotation in BitmapRotationTask.
            screenshotTaker.take(
                takeBitmapRequest,
                WebViewOcclusionCallback(
                    handler = this@ScreenshotOcclusionHandler,
                    activity = activity, callback = callback, keepOrientation = isLandscape,
                    viewRootDataList = views,
                    screenName = screenName,
                    scalingFactor = scalingFactor,
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            val errorPaint = Paint().apply {
                color = Color.BLUE // For errored screen
            }
            Canvas(bitmap).drawPaint(errorPaint)
            callback.onBitmapReady(bitmap)
        }
    }

    /**
     * A ViewGroup is searched by ViewHelper.collectSensitiveViews. A lone TextView that is not yet
     * tracked is added when it is an EditText and the repository has a key for the screen, or when
     * its input type is a password type. Any other view yields nothing. hasKey is true when getKey
     * returns non-null.
     */
    fun collectSensitiveViews(
        item: HideConfig, screenName: String
    ) {
        val view = item.view
        val repository = occlusionRepository
        val currentState = screenshotStateHolder
        val findResult = if (view is ViewGroup) {
            val sensitiveViewsFound = currentState.sensitiveViewsToHide
            val hasKey = repository.getKey(screenName) != null
            ViewHelper.collectSensitiveViews(
                view, screenName, sensitiveViewsFound, hasKey
            )
        } else {
            val sensitiveViewsFound = currentState.sensitiveViewsToHide
            val hasKey = repository.getKey(screenName) != null

            val matches = mutableListOf<TrackedView>()
            if (view is TextView) {
                // Only views that are not tracked yet are checked
                val alreadyTracked =
                    sensitiveViewsFound.any { entry -> entry.viewRef.get() === view }
                if (!alreadyTracked) {
                    val inputType = view.inputType
                    val isSensitive =
                        ((view is EditText && hasKey) || ViewHelper.isPasswordInputType(inputType))
                    if (isSensitive) {
                        TrackedView(false).apply {
                            this.viewRef = WeakReference(view)
                            this.sensitive = true
                            this.screenName = screenName
                        }.let { matches.add(it) }
                    }
                }
                SavedStateProperty(
                    added = matches, emptyList(), webView = null
                )
            } else {
                SavedStateProperty(
                    added = matches, emptyList(), webView = null
                )
            }
        }

        // Merge the found views into the tracked sensitive views
        val result = findResult
        val added = result.added
        currentState.sensitiveViewsToHide.addAll(added.toList())
        val removed = result.removed
        if (removed != null) {
            currentState.sensitiveViewsToHide.removeAll(removed.toList())
        }
        // webView is overwritten on each call, so with several HideConfigs the last item's result
        // is kept, and a non-ViewGroup item sets it to null.
        currentState.webView = result.webView
    }

    /**
     * Compares the visible frame height with the previous call's. A drop of more than 150 pixels
     * means the keyboard opened and records rect.bottom; a rise of more than 150 means it closed
     * and records 0. For lastHeight 2200 and height 1400, the first case holds. Smaller changes,
     * or a lastHeight of 0, leave keyboardTop as it was.
     */
    fun updateKeyboardState(activity: Activity) {
        val decorView = activity.findViewById<View>(android.R.id.content)!!.rootView
        val currentState = screenshotStateHolder

        val lastHeight = currentState.lastHeight
        val rect = Rect()
        decorView.getWindowVisibleDisplayFrame(rect)

        val deltaHeight = 150
        val height = rect.height()
        var keyboardTop = -1 // Default to -1 (no keyboard visible)

        if (lastHeight != 0) {
            if (lastHeight > height + deltaHeight) {
                keyboardTop = rect.bottom // Keyboard is displayed
            } else if (lastHeight + deltaHeight < height) {
                keyboardTop = 0 // Keyboard is dismissed
            }
        }

        currentState.lastHeight = height
        val isOrientationSame =
            currentState.orientation == activity.resources.configuration.orientation

        // Stored only when the saved orientation equals the current configuration's, whereas
        // lastHeight is always updated above.
        if (keyboardTop != -1 && isOrientationSame) {
            currentState.keyboardTop = keyboardTop
        }
    }

    /**
     * A null activity sends null to the callback; an exception thrown out of takeScreenshot is
     * only printed, and the callback is not called from here.
     */
    override fun captureScreenshot(
        activity: Activity?,
        callback: ScreenshotCallback,
        forceOrientation: Boolean?,
        screenName: String,
        hiddenViews: List<HideConfig>,
    ) {
        try {
            if (activity != null) {
                takeScreenshot(
                    activity, callback, forceOrientation, screenName, views = hiddenViews.toList()
                )
            } else {

                callback.onBitmapReady(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
