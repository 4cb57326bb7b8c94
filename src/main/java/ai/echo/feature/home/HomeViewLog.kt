/*
 * Sends a "homeView" event through the logEvent extension on Analytics.
 */
package ai.echo.feature.home

import ai.echo.core.data.analytics.Analytics
import tracking.logEvent

private fun logHomeView(analytics: Analytics) {
    analytics.logEvent("homeView")
}
