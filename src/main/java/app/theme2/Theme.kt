/*
 * Bundles a light and a dark colour scheme with typography, and EchoTheme hands the scheme picked
 * by darkTheme, plus the typography, to its content through composition locals. The dark scheme is
 * built from fixed colours, a five-colour gradient list and a true flag.
 */
package app.theme2

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import app.theme.EchoColorScheme
import app.theme.EchoColorSchemeDefaults
import app.theme.EchoFonts
import app.theme.EchoTypography

/**
 * Defaults run on every construction, so EchoTheme's default Theme() makes new scheme and
 * typography objects each time EchoTheme executes.
 */
data class Theme(
    val lightColorScheme: EchoColorScheme = EchoColorSchemeDefaults.createDefaultColorScheme(),
    val darkColorScheme: EchoColorScheme = createDarkColorScheme(),
    val typography: EchoTypography = EchoTypography(),
)

/**
 * Colours are passed by position, so their order must follow EchoColorScheme's constructor.
 */
private fun createDarkColorScheme() = EchoColorScheme(
    Color(0xFF1C1D1F),
    Color(0xFFEFEFF0),
    Color(0xFF27282A),
    Color(0xFFD7D7DA),
    Color(0xFFEFEFF0),
    Color(0xFF27282A),
    Color(0xFF99CEFF),
    Color(0xFFADEBCD),
    Color(0xFFFFB2FC),
    Color(0xFFFFD099),
    Color(0xFFCBBDF5),
    Color(0xFF1C1D1F),
    Color(0xFFE94A4A),
    Color(0xFFEFEFF0),
    // Pro gradient
    listOf(
        Color(0xFFADEBCD),
        Color(0xFF99CEFF),
        Color(0xFFCBBDF5),
        Color(0xFFFFD099),
        Color(0xFFFFB2FC),
    ),
    true,
)

/**
 * The app's theme: [content] reads the colour scheme of [theme] for [darkTheme] and its typography
 * through their composition locals.
 */
@Composable
fun EchoTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    theme: Theme = Theme(),
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        EchoColorSchemeDefaults.LocalDefaultColorScheme provides
            if (darkTheme) theme.darkColorScheme else theme.lightColorScheme,
        EchoFonts.LocalEchoFontFamily provides theme.typography,
        content = content,
    )
}
