// A view the capture keeps an eye on: a sensitive view its screenshots occlude (found by
// ViewHelper.collectSensitiveViews) or a view it occludes whose gestures may be hidden too. The
// screenshot handler names it viewdata.TrackedView.
package app.tracking

import android.view.View
import java.lang.ref.WeakReference

class TrackedView(val hideGestures: Boolean) {
    /**
     * Starts empty, so until it is set it refers to no view, and a collected view also reads as
     * null.
     */
    var viewRef: WeakReference<View> = WeakReference(null)
    var sensitive = false
    var screenName: String? = null
}

/**
 * Lets this package use viewdata.HideConfig under its own name without importing it.
 */
typealias HideConfig = viewdata.HideConfig

typealias ScreenActionContent = gesture.ScreenActionContent
