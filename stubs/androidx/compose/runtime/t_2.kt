// Not a library: the minifier's name t_2 for the session capture's runtime holder (app/session),
// made once per process under t_2.i as its callers do: d() is the registry of the views the capture
// occludes, which GestureTracker asks whether a touched view is occluded; e() is what
// GestureTracker hands the screen tracker on touch-down, a path that nothing in the app turns on
// (GestureConfig.trackScreenOnDown), so it holds nothing.
package androidx.compose.runtime

import app.session.OcclusionRegistry

class t_2 {
    private val registry = OcclusionRegistry()

    fun d(): OcclusionRegistry? = registry

    fun e(): Any? = null

    companion object {
        @JvmField
        var i: t_2? = null
    }
}
