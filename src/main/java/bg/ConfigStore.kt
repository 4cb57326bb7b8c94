// The session capture's settings (one per process, made lazily under ConfigStore.instance as its
// callers do). The app configures no UXCam settings, so they stay as here.
package bg

/**
 * A plain mutable holder: fields are read and set directly, and nothing here checks them.
 */
class ConfigStore {
    /** Tag fragments as screens; the app has no fragments. */
    var fragmentTracking = false

    /** Capture at all. */
    var captureEnabled = true

    companion object {
        @JvmField
        var instance: ConfigStore? = null
    }
}
