/*
 * Sets up MainActivity's window: install applies the activity theme, then attaches a mode 0
 * HierarchyListener to the decor view.
 */
package ui.window

import ai.echo.MainActivity
import android.util.TypedValue
import android.view.ViewGroup
import app.session.ActionRepository

class WindowSetup(activity: MainActivity) : ActionRepository(activity) {
    val hierarchyListener = HierarchyListener(this, activity)

    override fun install() {
        val activity = this.activity as MainActivity
        val theme = activity.theme
        this.applyTheme(theme, TypedValue())
        val decorView = activity.window.decorView as ViewGroup
        // This replaces any hierarchy listener already on the decor view.
        decorView.setOnHierarchyChangeListener(hierarchyListener)
    }
}
