// The capture's screen actions: the view a gesture hit (ScreenActionContent, named after the view
// and with its state), the views a touch went through (TrackedView2) and the pending actions that
// other platforms reported at a point (ScreenActionItem).
package gesture

import android.graphics.Rect
import android.view.View
import java.lang.ref.WeakReference
import org.json.JSONArray
import org.json.JSONObject

/**
 * bounds and superclasses are kept as given, so changes made to them elsewhere show here too.
 */
class ScreenActionContent(
    val layoutId: Int,
    val resourceName: String,
    val bounds: Rect,
    val order: Int,
    val className: String,
    val trackedView: TrackedView2,
    val superclasses: JSONArray,
) {
    var name: String? = null
    var position = 0
    var source: String? = null
    var value: String? = null
    val extras = JSONObject()

    fun applyName(name: String?) {
        this.name = name
    }

    fun addValue(value: Any?, key: String) {
        // Adding a key again replaces its value, and a null value removes the key, as org.json's
        // put does.
        extras.put(key, value)
    }
}

class TrackedView2(var bounds: Rect, view: View) {
    /**
     * The reference is weak, so this record does not keep the view alive; get() returns null once
     * the view is collected.
     */
    val viewRef = WeakReference(view)
    var index = 0
    var order = 0
    var position = 0
    var viewName: String? = null

    /** When the view was seen (seconds of the session). */
    var captureTime = 0f
    var primary = false

    /**
     * Reads the same flag as the primary property.
     */
    fun isPrimary(): Boolean = primary
}

class ScreenActionItem(val x: Int, val y: Int, val label: String?)
