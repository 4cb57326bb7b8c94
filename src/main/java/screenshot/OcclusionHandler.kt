// The capture's screenshot handler (ScreenshotOcclusionHandler): takes a screenshot of an
// activity's windows and draws the occlusions over it before handing it on.
package screenshot

import android.app.Activity
import android.graphics.Bitmap
import viewdata.HideConfig

/**
 * WebViewCallback calls drawOcclusions once the WebView's rects are added, passing the bitmap and
 * settings it was built with.
 */
interface OcclusionHandler {
    /**
     * Draws over resultBitmap and delivers through callback; scalingFactor carries the display
     * height and the bitmap's scale.
     */
    fun drawOcclusions(
        activity: Activity,
        resultBitmap: Bitmap,
        callback: ScreenshotCallback,
        scalingFactor: ScalingFactor,
        screenName: String,
        viewRootDataList: List<HideConfig>,
        keepOrientation: Boolean,
    )

    fun takeScreenshot(
        activity: Activity,
        callback: ScreenshotCallback,
        forceOrientation: Boolean?,
        screenName: String,
        views: List<HideConfig>,
    )

    /**
     * Unlike takeScreenshot, activity may be null here, and hiddenViews plays the role of views.
     */
    fun captureScreenshot(
        activity: Activity?,
        callback: ScreenshotCallback,
        forceOrientation: Boolean?,
        screenName: String,
        hiddenViews: List<HideConfig>,
    )
}

/** Gets a finished screenshot, or null where there is none. */
fun interface ScreenshotCallback {
    fun onBitmapReady(bitmap: Bitmap?)
}

/** The display's height and the screenshot's scale (its width over the display's). */
class ScalingFactor(val screenHeight: Int, val scale: Float)
