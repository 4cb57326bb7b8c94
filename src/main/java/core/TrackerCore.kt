// The capture's tracking settings (one per process under TrackerCore.instance, as its callers make
// it): the screens whose gestures are ignored, the display settings (the top offset of gesture
// coordinates and the views occluded with their gestures) and the occluded composables. The app
// configures none of them.
package core

import app.tracking.TrackedView

class TrackerCore {
    val ignoredScreens = IgnoredScreens()
    val displaySettings = DisplaySettings()
    /**
     * This field is private and reachable only through occlusionState(), which returns the same
     * instance every time.
     */
    private val occlusion = OcclusionState()

    fun occlusionState(): OcclusionState = occlusion

    class IgnoredScreens {
        private val screens = LinkedHashMap<String, IgnoredScreen>()

        /**
         * containsKey takes the nullable name as it is, so a null screen name matches only a null
         * key.
         */
        fun contains(screenName: String?): Boolean = screens.containsKey(screenName)

        fun find(screenName: String?): IgnoredScreen? = screens[screenName]
    }

    class IgnoredScreen(private val gesturesIgnored: Boolean) {
        fun ignoresGestures(): Boolean = gesturesIgnored
    }

    class DisplaySettings {
        /**
         * Starts at zero, so gesture coordinates are not shifted until a caller sets an offset.
         */
        var topOffset = 0
        val occludedViews = ArrayList<TrackedView>()
    }

    class OcclusionState {
        val a = ArrayList<Any>()
    }

    /**
     * JvmField makes instance a static field for Java callers; it stays null until a caller
     * creates one.
     */
    companion object {
        @JvmField
        var instance: TrackerCore? = null
    }
}
