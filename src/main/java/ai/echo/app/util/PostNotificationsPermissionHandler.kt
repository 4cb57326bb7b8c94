/*
 * Requests the notification permission through Accompanist. A saveable flag, a result callback
 * bound to the current analytics provider and the permission state feed one launched effect. That
 * effect passes all of them, with the lifecycle owner, to postNotificationsPermissionCheck.
 */
package ai.echo.app.util

import ai.echo.core.data.analytics.Analytics
import android.Manifest
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import locals.LocalAnalytics

/**
 * Asks once for the permission to post notifications, and logs the answer ("pushPermAnswer") and
 * whether the system prompt was seen ("pushPermView"). Default arguments are taken from the
 * composition locals.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun PostNotificationsPermissionHandler(
    analytics: Analytics = LocalAnalytics.current,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
) {
    // POST_NOTIFICATIONS is only requested on API 33 and up. Below that, nothing is asked or
    // logged here.
    if (Build.VERSION.SDK_INT >= 33) {
        // The saved flag starts false, which lets the permission request path run on first
        // composition; it survives configuration changes, so the request is made once.
        val launched = rememberSaveable { mutableStateOf(false) }
        // The callback is rebuilt when the analytics provider changes, so answers are logged to the
        // current provider.
        val onResult = remember(analytics) { PermissionResultCallback(analytics, 0) }
        // Binds POST_NOTIFICATIONS to onResult, which receives the user's answer when a request
        // made through this state completes.
        val permissionState = rememberPermissionState(Manifest.permission.POST_NOTIFICATIONS, onResult)
        // The effect is set up only while the saved flag is false and the permission is not
        // granted.
        if (!launched.value && !permissionState.status.isGranted) {
            // Keyed on Unit, the effect starts once each time this branch enters composition. It
            // is cancelled if the condition turns false and the branch leaves.
            LaunchedEffect(Unit) {
                // The check receives the flag itself, so whatever it writes there decides whether
                // this branch composes again.
                postNotificationsPermissionCheck(permissionState, lifecycleOwner, analytics, launched)
            }
        }
    }
}
