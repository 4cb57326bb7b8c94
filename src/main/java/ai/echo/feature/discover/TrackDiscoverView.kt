/*
 * Logs a "discoverView" analytics event through the given Analytics instance.
 */
package ai.echo.feature.discover

import ai.echo.core.data.analytics.Analytics
import events.logEvent

public suspend fun trackDiscoverView(analytics: Analytics) {
    analytics.logEvent("discoverView")
}
