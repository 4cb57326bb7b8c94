package resources

import androidx.compose.runtime.staticCompositionLocalOf

// The settings screen's names for the app's icons and config locals.

/** The app's own icons (icons.EchoIcons). */
typealias EchoIcons = icons.EchoIcons

/** The app's icons; one object, so no provider is needed. */
val LocalEchoIcons = staticCompositionLocalOf { icons.EchoIcons }

/** The app's config, which the app's content provides (appconfig.LocalEchoAppConfig). */
val LocalEchoAppConfig = appconfig.LocalEchoAppConfig
