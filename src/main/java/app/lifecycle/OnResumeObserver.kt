/*
 * Adapts a no-argument callback into a lifecycle observer that invokes it on each ON_RESUME event
 * from the owner; every other event is ignored, whatever value kind holds.
 */
package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Invokes [callback] every time the observed owner reaches ON_RESUME. */
class OnResumeObserver(
    val kind: Int,
    val callback: () -> Unit,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> if (event == Lifecycle.Event.ON_RESUME) callback.invoke()
            else -> if (event == Lifecycle.Event.ON_RESUME) callback.invoke()
        }
    }
}
