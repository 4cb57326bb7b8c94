/*
 * Turns lifecycle start events into a plain callback.
 */
package observer

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Runs [onForeground] each time the observed lifecycle is started, that is, when the app comes to
 * the foreground.
 */
class AppLifecycleObserver(private val onForeground: () -> Unit) : DefaultLifecycleObserver {
    /**
     * Fires on every start, including the first one, not only when the app returns from the
     * background.
     */
    override fun onStart(owner: LifecycleOwner) {
        onForeground()
    }
}
