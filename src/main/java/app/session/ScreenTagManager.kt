// Tags the capture's screens: each resumed activity is a screen (Screen, named by its class) that
// starts on the session's timeline, where GestureTracker puts the gestures made on it; its pause
// ends it.
package app.session

import android.app.Activity
import app.context.AppContext
import com.uxcam.internals.ScreenTagType

class ScreenTagManager {
    /** The screen of the last resumed activity. */
    var currentScreen: Screen? = null
        private set

    fun handleResume(activity: Activity) {
        // Named by the class's simple name, so two activities of one class share a name, and an
        // anonymous class gives an empty one.
        val name = activity.javaClass.simpleName
        val screen = Screen(name, screenTagType = ScreenTagType.ACTIVITY_AUTOMATIC)
        currentScreen = screen
        val components = SessionComponents.get()
        components.screenState().screenName = screen.name
        // Start time in session seconds: a resume 12.5 s into the session opens a screen starting
        // at 12.5, with endTime 0 until a pause closes it.
        val start = AppContext.floatValue(ConfigKeys.sessionTime)
        components.timeline().screens.add(ViewCandidate(screen.name, start))
        // Names are kept in resume order, duplicates included; start() clears the list.
        AppContext.names.add(screen.name)
        Logger.logEvent("[ screen ]", mapOf("name" to screen.name))
    }

    fun handlePause(activity: Activity) {
        val screens = SessionComponents.get().timeline().screens
        // Closes only the last screen on the timeline, whichever activity paused; with no screens,
        // nothing happens.
        screens.lastOrNull()?.endTime = AppContext.floatValue(ConfigKeys.sessionTime)
    }
}
