/*
 * Supplies the fallback palette: a static composition local whose default is a newly built light
 * scheme, and a helper that flattens a colour over that palette's background.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver

object EchoColorSchemeDefaults {
    @JvmField
    val LocalDefaultColorScheme = staticCompositionLocalOf { createDefaultColorScheme() }

    /**
     * An opaque colour comes back unchanged, and a colour with alpha 0 yields the background
     * itself.
     */
    @Composable
    fun overlayOnBackground(color: Color): Color {
        return color.compositeOver(LocalDefaultColorScheme.current.background)
    }

    fun createDefaultColorScheme(): EchoColorScheme {
        // Several roles share one literal: primary has onBackground's value, and onPrimary,
        // onAccent and onError have background's. proGradient lists the accent values in the order
        // 2, 1, 5, 4, 3, which meets the two-colour minimum.
        return EchoColorScheme(
            background = Color(4293914608),
            onBackground = Color(4280032543),
            surface = Color(4292861922),
            onSurface = Color(4282401093),
            primary = Color(4280032543),
            onPrimary = Color(4293914608),
            accent1 = Color(4278218193),
            accent2 = Color(4280721253),
            accent3 = Color(4292554940),
            accent4 = Color(4293623552),
            accent5 = Color(4287449571),
            onAccent = Color(4293914608),
            error = Color(4293404712),
            onError = Color(4293914608),
            proGradient = listOf(Color(4280721253), Color(4278218193), Color(4287449571), Color(4293623552), Color(4292554940)),
            isDark = false
        )
    }
}
