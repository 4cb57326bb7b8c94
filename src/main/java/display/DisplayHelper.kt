// The size of the display an activity shows on, in pixels.
package display

import android.app.Activity
import android.graphics.Point

object DisplayHelper {
    @JvmStatic
    fun getDisplaySize(activity: Activity): Point {
        // Read from the activity's resources; a new Point is made on each call, with x the width
        // and y the height.
        val metrics = activity.resources.displayMetrics
        return Point(metrics.widthPixels, metrics.heightPixels)
    }
}
