package appconfig

import ai.echo.config.EchoAppConfig
import androidx.compose.runtime.staticCompositionLocalOf

/** The app's config for the screens' links and support mail; the app's content provides it. */
val LocalEchoAppConfig = staticCompositionLocalOf<EchoAppConfig> { error("No EchoAppConfig provided") }
