/*
 * Builds a new ScreenTracker on every read, around whatever LocalAnalytics holds at that point.
 */
package trackingui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import locals.LocalAnalytics
import tracking.ScreenTracker

/** The screen tracker of the analytics provided around the app's content. */
object LocalScreenTracker {
    val current: ScreenTracker
        @Composable @ReadOnlyComposable get() = ScreenTracker(LocalAnalytics.current)
}
