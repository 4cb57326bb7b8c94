// Not a library: the minifier's name j1_2 for the session capture's store of pending cross-platform
// screen actions (app/session SessionComponents.crossPlatform): GestureTracker names a gesture
// after the action found at its point and takes that action out of a.
package androidx.compose.runtime

import gesture.ScreenActionItem

class j1_2 {
    @JvmField
    val a = ArrayList<ScreenActionItem>()
}
