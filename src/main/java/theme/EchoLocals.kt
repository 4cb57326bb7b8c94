/*
 * Forwards only: each role and style maps onto an existing scheme or typography member, so
 * changing the theme changes every caller; success alone is a fixed colour outside the scheme.
 */
package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme.EchoColorScheme
import app.theme.EchoColorSchemeDefaults
import app.theme.EchoFonts
import app.theme.EchoTypography

/**
 * The theme's colours and type scale under the names the paywall's composables read them by:
 * the same locals as the rest of the app, its roles named as that code names them.
 */
val LocalEchoColors = EchoColorSchemeDefaults.LocalDefaultColorScheme
/**
 * Typography is read from EchoFonts.LocalEchoFontFamily, not from a separate typography local.
 */
val LocalEchoTypography = EchoFonts.LocalEchoFontFamily

val EchoColorScheme.accent: Color get() = accent1
/** Reassuring text such as "nothing to pay now". */
val EchoColorScheme.success: Color get() = Color(0xFF34C759)
/**
 * The three alpha helpers pass the Double straight to the scheme's matching At function.
 */
fun EchoColorScheme.onBackgroundAlpha(alpha: Double): Color = onBackgroundAt(alpha)
fun EchoColorScheme.primaryAlpha(alpha: Double): Color = primaryAt(alpha)
fun EchoColorScheme.onSurfaceAlpha(alpha: Double): Color = onSurfaceAt(alpha)

val EchoTypography.headline get() = titleBold20
val EchoTypography.body get() = bodyRegular16
val EchoTypography.bodySmall get() = bodyRegular14
val EchoTypography.caption get() = bodyRegular12
val EchoTypography.link get() = subtitleMedium14
val EchoTypography.button get() = buttonSemiBold14
val EchoTypography.subscriptionTitle get() = subtitleSemiBold16

/** The theme's colours as the home screen reads them. */
object EchoColors {
    /**
     * Same local as LocalEchoColors, so it follows the nearest provider's scheme.
     */
    val current: EchoColorScheme
        @Composable @ReadOnlyComposable get() = LocalEchoColors.current
}

/**
 * Two steps of aliasing: linkText reads link, which reads subtitleMedium14.
 */
val EchoTypography.linkText get() = link
