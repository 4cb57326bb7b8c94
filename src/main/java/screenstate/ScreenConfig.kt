// The state of the capture's screenshots: the sensitive views found and the rects to occlude for
// the next one, the WebView found, the keyboard (the visible height, the top of the keyboard and
// whether it showed) and the occlusion settings of the handler.
package screenstate

import android.graphics.Rect
import android.webkit.WebView
import app.tracking.TrackedView
import java.lang.ref.WeakReference
import occlusionstyle.OcclusionStyle

/**
 * A plain mutable holder without synchronisation; ScreenshotTaker reads sensitiveViewsToHide and
 * adds to sensitiveRects, and WebViewCallback adds to sensitiveRects too.
 */
class ScreenConfig {
    /** Occlude the whole screen, as a secure one under FLAG_SECURE; off in the app. */
    var enabled = false

    /** Occlude the screen whatever its occlusion settings; off in the app. */
    var forceOcclude = false
    val sensitiveViewsToHide = ArrayList<TrackedView>()
    /**
     * Holds integer Rects; ScreenshotTaker rounds its float rects before adding them.
     */
    val sensitiveRects = ArrayList<Rect>()
    /**
     * Weak, so holding it does not keep the WebView alive; get() may return null.
     */
    var webView: WeakReference<WebView>? = null
    var flutterVisible = false
    var resetRects = false
    var blockHeight = 0
    var keyboardTop = 0
    var keyboardShown = false
    var lastHeight = 0
    var orientation = 0
    var lastOcclusion: OcclusionStyle? = null
}
