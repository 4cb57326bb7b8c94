/*
 * Lays out a dialog's button slot as a vertically centered row under a provided text style. The
 * style comes from MessageDaoImpl.buttonTextStyle when that is set, otherwise from the theme's
 * buttonBold14. The row's modifier is built from DialogButtonRowDefaults.minSize and maxSize, then
 * padded by the given values.
 */
package app.discover

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.theme.EchoFonts.LocalEchoFontFamily as EchoFonts

@Composable
fun DialogSlotLambda(padding: PaddingValues, content: @Composable RowScope.() -> Unit) {
    // Falls back to the theme's button style when no style is provided
    val style = MessageDaoImpl.buttonTextStyle.current ?: EchoFonts.current.buttonBold14

    ProvideTextStyle(value = style) {
        Row(
            modifier = androidx.compose.foundation.layout.j1_2.a(
                DialogButtonRowDefaults.minSize,
                DialogButtonRowDefaults.maxSize
            ).padding(padding),
            horizontalArrangement = androidx.compose.foundation.layout.j_2.e,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // content runs in RowScope, so slots can use row modifiers such as weight or align.
            content()
        }
    }
}
