// Finds the capture's tracking settings (TrackerCore), making them on first use.
package locator

import core.TrackerCore

object CoreLocator {
    /**
     * Makes the settings on the first call and returns the stored instance on later calls.
     */
    @JvmStatic
    fun core(): TrackerCore {
        if (TrackerCore.instance == null) {
            TrackerCore.instance = TrackerCore()
        }
        return TrackerCore.instance!!
    }
}
