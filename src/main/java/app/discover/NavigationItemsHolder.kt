package app.discover

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** NavigationItems.kt's container as the Java code calls it, with every argument given. */
object NavigationItems {
    /** [app.discover.NavItemContainer] */
    @JvmStatic
    @JvmName("NavItemContainer")
    @Composable
    fun NavItemContainer(
        modifier: Modifier,
        containerColor: Color,
        contentColor: Color,
        contentPadding: WindowInsets,
        content: @Composable RowScope.() -> Any?,
    ) = app.discover.NavItemContainer(modifier, containerColor, contentColor, contentPadding) { content() }
}
