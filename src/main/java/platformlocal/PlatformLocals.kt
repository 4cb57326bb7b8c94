/*
 * AppInfo is rebuilt on every read around the composition's current context, and the navigator
 * local is LocalSupportNavigator under another name.
 */
package platformlocal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalContext
import navigation.LocalSupportNavigator
import platform.AppInfo

/** The app of the composition's context (AppInfo), as the settings screen reads it. */
object LocalAppInfo {
    val current: AppInfo
        @Composable @ReadOnlyComposable get() = AppInfo(LocalContext.current)
}

/** The support navigator the app's content provides. */
val LocalAppNavigator = LocalSupportNavigator
