package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.r_2
import androidx.lifecycle.t_2
import app.callbacks.Action

/** Invokes [callback] every time the observed owner reaches ON_RESUME. */
class OnResumeObserver(
    val kind: Int,
    val callback: Action,
) : r_2 {
    /**
     * Both kinds behave identically. Events other than ON_RESUME are ignored.
     */
    override fun e(source: t_2, event: Lifecycle.Event) {
        when (kind) {
            0 -> if (event == Lifecycle.Event.ON_RESUME) callback.invoke()
            else -> if (event == Lifecycle.Event.ON_RESUME) callback.invoke()
        }
    }
}
