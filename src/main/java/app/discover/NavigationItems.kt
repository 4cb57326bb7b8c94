/*
 * Builds a bottom navigation bar. NavItemContainer draws a surface rounded only on its top corners
 * and lays out items in a Row inset from the system bars. Each NavigationItem fills an equal share
 * of that Row. Each item picks its icon and color from selected and reports taps through onClick,
 * so the caller keeps track of which item is selected.
 */
package app.discover

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.EchoColorSchemeDefaults as AppColorSchemeDefaults

val ContainerShape = RoundedCornerShape(16.dp)

// Rounded on top only
val IndicatorShape = ContainerShape.copy(bottomStart = ZeroCornerSize, bottomEnd = ZeroCornerSize)
val NavItemMinWidth = 80.dp
val ItemSpacing = 8.dp

/**
 * The default contentPadding takes only the horizontal and bottom system-bar insets. The bar
 * therefore clears the bottom system bar and side insets but does not pad for the status bar.
 * Children are spaced ItemSpacing (8dp) apart.
 */
@Composable
fun NavItemContainer(
    modifier: Modifier = Modifier,
    containerColor: Color = AppColorSchemeDefaults.LocalDefaultColorScheme.current.background,
    contentColor: Color = AppColorSchemeDefaults.LocalDefaultColorScheme.current.surfaceAt(0.95),
    contentPadding: WindowInsets = WindowInsets.systemBars.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom),
    content: @Composable RowScope.() -> Unit,
) {
    Surface(
        modifier = modifier,
        shape = IndicatorShape,
        color = containerColor,
        contentColor = contentColor,
    ) {
        Row(
            modifier = Modifier.windowInsetsPadding(contentPadding),
            horizontalArrangement = Arrangement.spacedBy(ItemSpacing),
            verticalAlignment = Alignment.CenterVertically,
            content = content,
        )
    }
}

@Composable
fun RowScope.NavigationItem(
    selected: Boolean,
    onClick: () -> Unit,
    selectedIcon: @Composable () -> Unit,
    unselectedIcon: @Composable () -> Unit,
    label: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    alwaysShowLabel: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    val styledIcon: @Composable () -> Unit = {
        if (selected) selectedIcon() else unselectedIcon()
    }
    val styledLabel: @Composable () -> Unit = {
        label()
    }

    // Selected items use the primary color, others keep the current content color
    val itemColor = if (selected) {
        AppColorSchemeDefaults.LocalDefaultColorScheme.current.primary
    } else {
        // Unselected items inherit the content color from the enclosing Surface, which
        // NavItemContainer sets to its contentColor.
        LocalContentColor.current
    }

    // Providing itemColor as LocalContentColor lets icons and labels that read the content color
    // follow the selection without a color parameter.
    CompositionLocalProvider(LocalContentColor provides itemColor) {
        // weight(1f) gives each item an equal share of the Row width left after the gaps. For
        // example, three items on a 360dp row each get (360 - 16) / 3 ≈ 114.7dp. Setting
        // indication to null removes the tap ripple, while selectable still reports the selected
        // state to accessibility services.
        Column(
            modifier = Modifier
                .weight(1f)
                .selectable(
                    selected = selected,
                    onClick = onClick,
                    interactionSource = interactionSource,
                    indication = null,
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            styledIcon()
            styledLabel()
        }
    }
}
