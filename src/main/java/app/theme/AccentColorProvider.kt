/*
 * Picks an accent colour by index from the default colour scheme and hands it to the wrapped
 * content through LocalEchoColorScheme, so nested composables can read the colour without it being
 * passed down.
 */
package app.theme

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color

object AccentColorProvider {
    /**
     * Holds a single Color, not a scheme; a read outside any provideAccentColor call gets
     * Color.Unspecified.
     */
    @JvmField
    val LocalEchoColorScheme = compositionLocalOf { Color.Unspecified }

    @Composable
    fun provideAccentColor(
        index: Int?,
        content: @Composable () -> Unit
    ) {
        // Indices 1 to 5 pick one of the scheme's accent colours; anything else keeps the current content colour.
        val color = when(index) {
            // A null index also takes the else branch, as do 0, 6 and any negative value.
            1 -> EchoColorSchemeDefaults.LocalDefaultColorScheme.current.accent1
            2 -> EchoColorSchemeDefaults.LocalDefaultColorScheme.current.accent2
            3 -> EchoColorSchemeDefaults.LocalDefaultColorScheme.current.accent3
            4 -> EchoColorSchemeDefaults.LocalDefaultColorScheme.current.accent4
            5 -> EchoColorSchemeDefaults.LocalDefaultColorScheme.current.accent5
            else -> LocalContentColor.current
        }
        
        CompositionLocalProvider(
            LocalEchoColorScheme provides color,
            content = content
        )
    }
}
