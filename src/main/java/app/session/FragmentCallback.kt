// The fragment lifecycle callbacks that ViewHelper.attachFragmentCallbacks registers when the
// capture's settings turn fragment tracking on; the app has no fragments and leaves it off.
package app.session

import androidx.fragment.app.FragmentManager

/**
 * Overrides no callback, so every fragment event goes to the base class's empty methods.
 */
class FragmentCallback(val recorder: ScreenTagManager) :
    FragmentManager.FragmentLifecycleCallbacks()
