/*
 * Logs the ratingPopup analytics event at most once, while eventSent stays true.
 */
package ai.echo.core.ui.component

import androidx.compose.runtime.MutableState
import ai.echo.core.data.analytics.Analytics
import events.logEvent

fun logRatingPopupOnce(analytics: Analytics, eventSent: MutableState<Boolean>) {
    if (!eventSent.value) {
        analytics.logEvent("ratingPopup")
        // Set after logging so later calls skip.
        eventSent.value = true
    }
}
