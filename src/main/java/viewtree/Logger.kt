// Finds the SurfaceViews under a view group, for the capture's screenshot requests.
package viewtree

import android.view.SurfaceView
import android.view.ViewGroup

object Logger {
    @JvmStatic
    fun collectSurfaceViews(group: ViewGroup): List<SurfaceView> {
        val found = ArrayList<SurfaceView>()
        for (i in 0 until group.childCount) {
            // Depth-first in child order; a SurfaceView is collected but not searched into, and
            // any other view group is recursed.
            when (val child = group.getChildAt(i)) {
                is SurfaceView -> found.add(child)
                is ViewGroup -> found.addAll(collectSurfaceViews(child))
            }
        }
        // A group with no SurfaceViews gives an empty list.
        return found
    }
}
