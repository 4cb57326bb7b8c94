package locals

import ai.echo.core.data.analytics.Analytics
import androidx.compose.runtime.staticCompositionLocalOf

/** The app's analytics, provided around the app's content. */
val LocalAnalytics = staticCompositionLocalOf<Analytics> { error("No Analytics provided") }
