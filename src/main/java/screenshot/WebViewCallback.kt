// Gets the rects of a WebView's sensitive inputs (the JSON array of [left, top, right, bottom] that
// WebViewOcclusionCallback's script returns), adds them to the rects to occlude, and draws the
// occlusions over the screenshot.
package screenshot

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import org.json.JSONArray
import org.json.JSONTokener
import viewdata.HideConfig

/**
 * Holds everything drawOcclusions needs, so the asynchronous script result can still finish the
 * screenshot; onResult is its entry point.
 */
class WebViewCallback(
    private val handler: ScreenshotOcclusionHandler,
    private val activity: Activity,
    private val bitmap: Bitmap,
    private val scalingFactor: ScalingFactor,
    private val screenName: String,
    private val callback: ScreenshotCallback,
    private val keepOrientation: Boolean,
    private val hideConfigs: List<HideConfig>,
) {
    fun onResult(result: String?) {
        try {
            // evaluateJavascript hands the script's string result over JSON-quoted.
            val value = result?.let { JSONTokener(it).nextValue() }
            // A quoted result is parsed twice: the JSON string "[[0,10,100,40]]" first yields that
            // text, which then becomes an array holding one Rect(0, 10, 100, 40). A null or other
            // result gives an empty array and adds nothing.
            val rects = when (value) {
                is String -> JSONArray(value)
                is JSONArray -> value
                else -> JSONArray()
            }
            for (i in 0 until rects.length()) {
                val r = rects.getJSONArray(i)
                // Every entry needs four integers; a short or non-numeric entry throws
                // JSONException, which the catch swallows, keeping the rects added before it.
                val rect = Rect(r.getInt(0), r.getInt(1), r.getInt(2), r.getInt(3))
                handler.screenshotStateHolder.sensitiveRects.add(rect)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Outside the try, so the occlusions are drawn and the callback reached even when parsing
        // fails.
        handler.drawOcclusions(
            activity, bitmap, callback, scalingFactor, screenName, hideConfigs, keepOrientation,
        )
    }
}
