// One window root of a capture screenshot: its root view, its bounds on the screen and the
// coordinates its sensitive views' rects are taken in (type 2 the screen's, else the window's).
package viewdata

import android.graphics.Rect
import android.view.View

/**
 * Holds references only; parentView returns view itself, so both names reach the same root.
 */
class HideConfig(val view: View, val bounds: Rect, val coordinates: Coordinates) {
    /** The root under which sensitive views are looked for (ViewHelper.getVisibleRects). */
    val parentView: View get() = view

    class Coordinates(val type: Int)
}

/**
 * Lets capture code name TrackedView from this package.
 */
typealias TrackedView = app.tracking.TrackedView
