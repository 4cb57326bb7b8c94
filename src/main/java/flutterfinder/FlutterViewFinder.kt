// Finds the Flutter views and surface views under a window root, for the screenshot handler when
// its Flutter support is on (the app leaves it off).
package flutterfinder

import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import io.flutter.view.FlutterView
import java.lang.ref.WeakReference

class FlutterViewFinder {
    /**
     * Walks the tree depth-first from root; each call builds fresh lists, which stay empty when
     * nothing matches.
     */
    fun find(root: ViewGroup): FlutterViewGroups {
        val groups = FlutterViewGroups()
        collect(root, groups)
        return groups
    }

    private fun collect(view: View, groups: FlutterViewGroups) {
        // The first matching branch wins, so a FlutterView is never also listed as a surface view,
        // and the children of matched views are not searched.
        when (view) {
            is FlutterView -> groups.flutterViews.add(WeakReference(view))
            is SurfaceView -> groups.surfaceViews.add(WeakReference(view))
            is ViewGroup -> for (i in 0 until view.childCount) collect(view.getChildAt(i), groups)
        }
    }
}

class FlutterViewGroups {
    /**
     * Weak references, so the result does not keep views alive; get() may later return null.
     */
    val flutterViews = ArrayList<WeakReference<View>>()
    val surfaceViews = ArrayList<WeakReference<View>>()
}
