/*
 * Builds the font family behind the app's text styles from fonts made by ProviderFonts under one
 * shared policy object, and exposes the typography through a static composition local.
 * createFontFamily returns a new FontFamily on every call. EchoTypography calls it once per style,
 * so each style holds its own family. Composables reach the provided typography through the
 * read-only current accessor.
 */
package app.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import fontfactory.ProviderFonts
import fontpolicy.FontProviderPolicy
import fontprovider.FontProviderRequest
import ai.echo.R

object EchoFonts {
    val fontProviderRequest = FontProviderRequest(R.array.com_google_android_gms_fonts_certs)
    /**
     * The one policy instance is passed to all eighteen fonts that createFontFamily makes.
     */
    val fontProviderPolicy = FontProviderPolicy(27)

    /**
     * The app's typography, a static local: every reader gets the EchoTypography that the theme
     * provides; without a provider, a default one, whose styles use the family of createFontFamily.
     */
    @JvmField
    val LocalEchoFontFamily = staticCompositionLocalOf { EchoTypography() }

    /** The typography the theme provides here. */
    val current: EchoTypography
        /**
         * ReadOnlyComposable marks a getter that only reads composition state and emits nothing,
         * so the compiler can skip a group for it.
         */
        @androidx.compose.runtime.Composable @androidx.compose.runtime.ReadOnlyComposable
        get() = LocalEchoFontFamily.current

    // One upright and one italic font for each weight from 100 to 900.
    fun createFontFamily(): FontFamily {
        // A style resolves to the entry that matches its weight and style. For example,
        // FontWeight.SemiBold is W600, so an upright SemiBold style takes the W600 Normal entry.
        // Each invocation makes eighteen ProviderFonts.create calls, and nothing here caches them.
        return FontFamily(
            ProviderFonts.create(fontProviderPolicy, FontWeight.W100, FontStyle.Normal),
            ProviderFonts.create(fontProviderPolicy, FontWeight.W100, FontStyle.Italic),
            ProviderFonts.create(fontProviderPolicy, FontWeight.W200, FontStyle.Normal),
            ProviderFonts.create(fontProviderPolicy, FontWeight.W200, FontStyle.Italic),
            ProviderFonts.create(fontProviderPolicy, FontWeight.W300, FontStyle.Normal),
            ProviderFonts.create(fontProviderPolicy, FontWeight.W300, FontStyle.Italic),
            ProviderFonts.create(fontProviderPolicy, FontWeight.W400, FontStyle.Normal),
            ProviderFonts.create(fontProviderPolicy, FontWeight.W400, FontStyle.Italic),
            ProviderFonts.create(fontProviderPolicy, FontWeight.W500, FontStyle.Normal),
            ProviderFonts.create(fontProviderPolicy, FontWeight.W500, FontStyle.Italic),
            ProviderFonts.create(fontProviderPolicy, FontWeight.W600, FontStyle.Normal),
            ProviderFonts.create(fontProviderPolicy, FontWeight.W600, FontStyle.Italic),
            ProviderFonts.create(fontProviderPolicy, FontWeight.W700, FontStyle.Normal),
            ProviderFonts.create(fontProviderPolicy, FontWeight.W700, FontStyle.Italic),
            ProviderFonts.create(fontProviderPolicy, FontWeight.W800, FontStyle.Normal),
            ProviderFonts.create(fontProviderPolicy, FontWeight.W800, FontStyle.Italic),
            ProviderFonts.create(fontProviderPolicy, FontWeight.W900, FontStyle.Normal),
            ProviderFonts.create(fontProviderPolicy, FontWeight.W900, FontStyle.Italic)
        )
    }
}
