/*
 * Receives the bitmap from ScreenshotTaker and chooses how occlusions are found. When the tracked
 * WebView is live, visible and non-empty, a WebViewCallback carrying all capture parameters is set
 * on handler.webViewOcclusion. A script is then evaluated in the WebView with a
 * WebViewEvaluationCallback built over that same object. Otherwise the bitmap goes straight to
 * handler.drawOcclusions.
 */
package screenshot

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import viewdata.HideConfig
import webviewcallback.WebViewEvaluationCallback

class WebViewOcclusionCallback(
    private val handler: ScreenshotOcclusionHandler,
    private val activity: Activity,
    private val callback: ScreenshotCallback,
    private val keepOrientation: Boolean,
    private val viewRootDataList: List<HideConfig>,
    private val screenName: String,
    private val scalingFactor: ScalingFactor
) : ScreenshotCallback {
    override fun onBitmapReady(bitmap: Bitmap?) {
        // A null bitmap ends here, and the wrapped callback receives nothing.
        if (bitmap == null) return
        val screenState = handler.screenshotStateHolder
        if (screenState.webView?.get() != null && screenState.webView?.get()?.visibility == View.VISIBLE
            && screenState.webView?.get()?.width!! > 0 && screenState.webView?.get()?.height!! > 0
        ) {
            // Collects bounding rects of password inputs, or of all inputs when
            // occludeAllTextFields is true, plus elements with a fixed class name. It returns them
            // as a JSON array of integer [left, top, right, bottom]. Each edge is scaled by zoom
            // and devicePixelRatio, then offset by the window and WebView position: left 10, zoom
            // 1, ratio 3 and both offsets 0 give 30.
            val script =
                "(function() {var webviewX = \$\$webviewX;var webviewY = \$\$webviewY;var occludeAllTextFields = \$\$occludeAllTextFields;function hideInput(){var x = document.getElementsByTagName(\"input\");var i;for (i = 0; i < x.length; i++) {var rect = x[i].getBoundingClientRect();if (x[i].type.toLowerCase() === \"password\" || occludeAllTextFields) {var zoom = x[i].style.zoom;if (!zoom) zoom = 1;occlude(rect, zoom);}}}function hideUxcamOccludeClass(){var x = document.getElementsByClassName(\"uxcam-occlude\");var i;for (i = 0; i < x.length; i++) {var rect = x[i].getBoundingClientRect();var zoom = x[i].style.zoom;if (!zoom) zoom = 1;occlude(rect, zoom);}}var rects = [];function occlude(rect, zoom){var left = rect.left * zoom * window.devicePixelRatio + window.screenX + webviewX;var top = rect.top * zoom * window.devicePixelRatio + window.screenY + webviewY;var right = rect.right * zoom * window.devicePixelRatio + window.screenX + webviewX;var bottom = rect.bottom * zoom *window.devicePixelRatio + window.screenY + webviewY;rects.push([parseInt(left), parseInt(top), parseInt(right), parseInt(bottom)]);}hideUxcamOccludeClass();hideInput();return JSON.stringify(rects);})()"
            handler.webViewOcclusion.callback = WebViewCallback(
                handler = handler,
                activity = activity,
                bitmap = bitmap,
                scalingFactor = scalingFactor,
                screenName = screenName,
                callback = callback,
                keepOrientation = keepOrientation,
                hideConfigs = viewRootDataList
            )
            val webView = screenState.webView?.get()
            // occludeAllTextFields is true when the repository has a key for this screen, the same
            // test that makes EditTexts sensitive in collectSensitiveViews.
            val result = handler.occlusionRepository.getKey(screenName)
            if (webView != null) {
                // Position of the WebView on screen, used to offset the occluded rects
                val location = IntArray(2)
                webView.getLocationOnScreen(location)
                // The placeholders are replaced as plain text before evaluation, using the
                // WebView's on-screen x and y and the key check.
                webView.evaluateJavascript(
                    script.replace("\$\$webviewX", location[0].toString())
                        .replace("\$\$webviewY", location[1].toString())
                        .replace("\$\$occludeAllTextFields", (result != null).toString()),
                    WebViewEvaluationCallback(handler.webViewOcclusion)
                )
            }
        } else {
            handler.drawOcclusions(
                activity = activity,
                resultBitmap = bitmap,
                callback = callback,
                scalingFactor = scalingFactor,
                screenName = screenName,
                viewRootDataList = viewRootDataList,
                keepOrientation = keepOrientation
            )
        }
    }

}
