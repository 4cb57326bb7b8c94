package locals

import ai.echo.core.data.analytics.Analytics
import androidx.compose.runtime.staticCompositionLocalOf
import text.TextProvider

/** The app's analytics, provided around the app's content. */
val LocalAnalytics = staticCompositionLocalOf<Analytics> { error("No Analytics provided") }

/** The app's name for the screens' texts, provided around the app's content. */
val LocalTextProvider = staticCompositionLocalOf<TextProvider> { error("No TextProvider provided") }
