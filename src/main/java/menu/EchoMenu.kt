/*
 * Gives the app's menus one entry point over material3. Item forwards to DropdownMenuItem.
 * EchoMenuDefaults builds item colours that set only the text and leading icon colours, leaving
 * the rest at material3 defaults.
 */
package menu

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.MenuItemColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The app's menus: an item is material3's DropdownMenuItem. */
object EchoMenu {
    /**
     * When no colours are given, items use MenuDefaults.itemColors().
     */
    @Composable
    fun Item(
        text: @Composable () -> Unit,
        onClick: () -> Unit,
        leadingIcon: (@Composable () -> Unit)? = null,
        colors: MenuItemColors = MenuDefaults.itemColors(),
    ) = DropdownMenuItem(text = text, onClick = onClick, leadingIcon = leadingIcon, colors = colors)
}

object EchoMenuDefaults {
    /** An item's colours: [textColor] for its text, [leadingIconColor] for its icon. */
    @Composable
    fun itemColors(textColor: Color, leadingIconColor: Color): MenuItemColors =
        MenuDefaults.itemColors(textColor = textColor, leadingIconColor = leadingIconColor)
}
