// Takes the capture's screenshot: draws each window root of the request into its bitmap at its
// place and scale, collects the rects of the sensitive views found under it
// (ViewHelper.getVisibleRects) for the handler to occlude, and hands the bitmap on.
package screentaker

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.SurfaceView
import app.capture.ViewHelper
import flutterfinder.FlutterViewGroups
import java.lang.ref.WeakReference
import screenshot.ScalingFactor
import screenshot.ScreenshotCallback
import screenstate.ScreenConfig
import viewdata.HideConfig

/**
 * Draws synchronously on the calling thread, sharing state with the handler that later reads the
 * collected rects.
 */
class ScreenshotTaker(private val state: ScreenConfig, private val viewHelper: ViewHelper) {
    /** Ready to take screenshots. */
    var ready = true

    fun take(request: ScreenshotRequest, callback: ScreenshotCallback) {
        val bitmap = request.resultBitmap
        val scale = request.scalingFactor.scale
        for (root in request.viewRootDataList) {
            // A new canvas per root, so one root's scale and translation never carry over to the
            // next; all roots draw into the same bitmap, later ones over earlier ones.
            val canvas = Canvas(bitmap)
            // Scale first, then translate, so the offset is scaled too: at scale 0.5 a root whose
            // top is 200 draws from bitmap row 100.
            canvas.scale(scale, scale)
            canvas.translate(root.bounds.left.toFloat(), root.bounds.top.toFloat())
            root.view.draw(canvas)
            for (rect in viewHelper.getVisibleRects(root, state.sensitiveViewsToHide)) {
                val rounded = Rect()
                // Rounds each edge to the nearest integer, so a left edge of 10.4 becomes 10.
                rect.round(rounded)
                state.sensitiveRects.add(rounded)
            }
        }
        // Hands on the request's own bitmap, now drawn over, before take returns.
        callback.onBitmapReady(bitmap)
    }
}

/** One screenshot to take: the activity, the bitmap to draw into and its window roots. */
class ScreenshotRequest(
    val activityRef: Activity,
    val resultBitmap: Bitmap,
    val flutterViewData: FlutterViewGroups?,
    val supportsFallback: Boolean,
    val allowPixelCopy: Boolean,
    val forceOrientation: Boolean,
    val scalingFactor: ScalingFactor,
    val viewRootDataList: List<HideConfig>,
    val platformViews: List<Any>,
    val exceptions: List<Any>,
) {
    var surfaceViews: List<WeakReference<SurfaceView>> = emptyList()
}
