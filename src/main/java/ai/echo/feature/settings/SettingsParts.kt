package ai.echo.feature.settings

import ai.echo.app.navigation.NavActionHandler
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme.EchoColorScheme
import app.ui.resources.Resources2
import icons.EchoIcons

// Members the settings code reads that no file held, onto the app's own pieces: the pro card's
// paywall, its card colour and its badge.

/** The pro card's paywall: the image paywall, from settings (LifecycleStopCallback kind 9's call). */
internal fun NavActionHandler.navigate() = invoke("ogHorror", "settings")

/** The pro card's colour: the theme's surface. */
internal val EchoColorScheme.cardBackground: Color get() = surface

/** The pro card's badge: the app's pro icon. */
internal val EchoIcons.proBadge: ImageVector get() = Resources2.proIcon()
