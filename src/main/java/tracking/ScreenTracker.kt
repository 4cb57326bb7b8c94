/*
 * Each screen method sends one fixed event name with no parameters through logEvent, which calls
 * Analytics.track.
 */
package tracking

import ai.echo.core.data.analytics.Analytics

/** Reports the screens' views to the app's analytics. */
class ScreenTracker(private val analytics: Analytics) {
    fun trackHomeScreen() = analytics.logEvent("homeView")

    fun trackDiscoverScreen() = analytics.logEvent("discoverView")
}

fun Analytics.logEvent(eventName: String) = track(eventName)
