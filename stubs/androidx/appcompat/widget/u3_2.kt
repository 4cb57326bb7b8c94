// Not a library: the minifier's name u3_2 for the session capture's holder of the current screen's
// name, which GestureTracker reads as i on touch-down (only with GestureConfig.trackScreenOnDown
// on).
package androidx.appcompat.widget

import app.session.SessionComponents

class u3_2 {
    companion object {
        /** The name of the screen the capture is on. */
        val i: String?
            get() = SessionComponents.get().screenState().screenName
    }
}
