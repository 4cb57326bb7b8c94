// The capture's screen tracker under its minified name: v, the views the last touch went through
// (GestureTracker looks for the gesture's view among them), and c(), the tracking of a screen's
// views on touch-down. Nothing in the app turns that tracking on (GestureConfig.trackScreenOnDown)
// and no file holds what c() did, so it does nothing and v stays empty.
package com.uxcam.screenaction.tracker

import gesture.TrackedView2

/**
 * Both constructor arguments are kept as public read-only properties.
 */
class a_2(val screenName: String?, val state: Any?) {
    fun c() {}

    /**
     * JvmField exposes v to Java as a static field; a single list serves the whole process.
     */
    companion object {
        @JvmField
        val v = ArrayList<TrackedView2>()
    }
}
