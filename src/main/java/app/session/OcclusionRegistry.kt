// The views the capture occludes, as GestureTracker gives and asks them (t_2.d()): a touched view
// counts as occluded when it or one of its parents is one of them.
package app.session

import android.view.View
import app.tracking.TrackedView

class OcclusionRegistry {
    var occludeViews: List<TrackedView> = emptyList()

    /**
     * Climbs the view's parents while they are Views, comparing each by identity with every
     * tracked referent; cleared references match nothing, and a non-View parent ends the search
     * with false.
     */
    fun isOccluded(view: View): Boolean {
        var current: Any? = view
        while (current is View) {
            if (occludeViews.any { it.viewRef.get() === current }) return true
            current = current.parent
        }
        return false
    }
}
