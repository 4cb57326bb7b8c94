/*
 * Launches the notification permission request and waits 400 milliseconds. If the lifecycle owner
 * is no longer RESUMED by then, it tracks pushPermView. It then sets launched to true whether or
 * not the event was tracked, and must be called from a coroutine.
 */
package ai.echo.app.util

import ai.echo.core.data.analytics.Analytics
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

@OptIn(ExperimentalPermissionsApi::class)
internal suspend fun postNotificationsPermissionCheck(
    pushPermissionState: PermissionState,
    lifecycleOwner: LifecycleOwner,
    analytics: Analytics,
    launched: MutableState<Boolean>,
) {
    pushPermissionState.launchPermissionRequest()
    delay(400.milliseconds)
    val isPushNotificationViewNotResumed = lifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED
    if (isPushNotificationViewNotResumed) {
        analytics.track("pushPermView")
    }
    launched.value = true
}
