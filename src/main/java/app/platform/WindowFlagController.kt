/*
 * Sets or clears the window's keep-screen-on flag, so the display stays awake only while true was
 * the last value passed.
 */
package app.platform

import android.view.Window
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON

// Android-specific WindowFlagController implementation
internal class WindowFlagController(val window: Window) {
    fun setKeepScreenOn(keepScreenOn: Boolean) {
        if (keepScreenOn) {
            window.addFlags(FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(FLAG_KEEP_SCREEN_ON)
        }
    }
}
