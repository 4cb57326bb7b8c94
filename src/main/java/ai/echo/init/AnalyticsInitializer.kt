/*
 * handle wraps the collector start in coroutineScope, which suspends until every coroutine
 * launched inside it ends, so the call returns only when the collectors finish or are cancelled.
 */
package ai.echo.init

import ai.echo.core.common.SuspendHandler
import ai.echo.core.data.analytics.Analytics
import kotlinx.coroutines.coroutineScope

/**
 * While the activity is at least created, forwards the EventBox user id and user properties to
 * UXCam; the collectors stop when the activity's lifecycle scope cancels this handler.
 */
class AnalyticsInitializer(private val analytics: Analytics) : SuspendHandler {
    override suspend fun handle() {
        coroutineScope {
            startUxCamCollectors()
        }
    }
}
