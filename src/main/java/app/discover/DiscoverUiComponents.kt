/*
 * Builds a Discover dropdown menu from two parts: a surface that scales and fades as one state
 * changes, and a clickable row for each entry that stays within the menu's width limits. The
 * caller owns expandedStates and opens or closes the menu by changing its targetState. Both
 * animations read one transition, so they start together. Rows go into the surface's Column
 * through the content lambda.
 */
package app.discover

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import app.theme.EchoColorSchemeDefaults as AppColorSchemeDefaults
import app.theme.EchoFonts as AppTypographyDefaults

// Constants for dropdown menu configuration
val ItemHeight = 48.dp
val HorizontalPadding = 16.dp
val VerticalPadding = 8.dp
/**
 * These width bounds are applied by sizeIn on each menu row, so fillMaxWidth stops at 280dp, and a
 * row is at least 180dp wide when the parent allows it.
 */
val MinMenuWidth = 180.dp
val MaxMenuWidth = 280.dp
/**
 * This is the minimum row height, so every entry keeps a 48dp touch target even when its text is
 * short.
 */
val MinTouchTarget = 48.dp
val IconSpacing = 24.dp

/**
 * Dropdown menu surface that scales and fades in or out with [expandedStates].
 */
@Composable
fun AnimatedDropDownMenu(
    expandedStates: MutableTransitionState<Boolean>,
    transformOrigin: () -> TransformOrigin,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    val transition = rememberTransition(expandedStates, "DropDownMenu")

    // Scale goes from 0.8 to 1 when the menu opens. When it closes, a 1ms tween after a 74ms delay
    // holds the scale at 1 and then snaps it to 0.8 at about 75ms, when the 75ms fade reaches 0.
    // The menu therefore fades out at full size.
    val scale by transition.animateFloat(
        transitionSpec = {
            if (false isTransitioningTo true) {
                // Expanding
                tween(durationMillis = 120, easing = LinearOutSlowInEasing)
            } else {
                // Collapsing: keep the scale until the fade-out is almost done
                tween(durationMillis = 1, delayMillis = 74)
            }
        }
    ) { expanded -> if (expanded) 1f else 0.8f }

    // Alpha goes from 0 to 1 in 30ms when the menu opens, which is far shorter than the 120ms
    // scale, so the menu is opaque while it is still growing.
    val alpha by transition.animateFloat(
        transitionSpec = {
            if (false isTransitioningTo true) {
                tween(durationMillis = 30)
            } else {
                tween(durationMillis = 75)
            }
        }
    ) { expanded -> if (expanded) 1f else 0f }

    // Scale, alpha and transformOrigin are read inside the graphicsLayer block, so animation
    // frames update the layer's properties without recomposing the Surface.
    Surface(
        modifier = modifier.graphicsLayer {
            scaleX = scale
            scaleY = scale
            this.alpha = alpha
            this.transformOrigin = transformOrigin()
        },
        shape = MenuShape,
        color = AppColorSchemeDefaults.LocalDefaultColorScheme.current.surface
    ) {
        Column(content = content)
    }
}

/**
 * Dropdown menu item row with an optional icon.
 */
@Composable
fun DiscoverSectionButton(
    text: @Composable () -> Unit,
    onClick: () -> Unit,
    selectedIcon: (@Composable () -> Unit)?,
    enabled: Boolean,
    colors: ChipColors,
    contentPadding: PaddingValues,
    interactionSource: MutableInteractionSource,
    modifier: Modifier = Modifier
) {

    // clickable comes before the size and padding modifiers, so the ripple and touch area cover
    // the whole row, including contentPadding. A row with enabled set to false ignores taps.
    Row(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = true),
                enabled = enabled,
                onClick = onClick
            )
            .fillMaxWidth()
            .sizeIn(
                minWidth = MinMenuWidth,
                minHeight = MinTouchTarget,
                maxWidth = MaxMenuWidth
            )
            .padding(contentPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The style is provided around both slots, so text and selectedIcon inherit labelMedium12
        // unless they set their own style.
        ProvideTextStyle(AppTypographyDefaults.LocalEchoFontFamily.current.labelMedium12) {
            // Leading content with proper spacing
            Box(modifier = Modifier.padding(end = IconSpacing)) {
                // The text keeps its natural width, and the weighted Row takes the remaining
                // width. This places selectedIcon after the Box's end padding plus the Row's start
                // padding, which is 24dp + 24dp = 48dp past the text.
                text()
            }

            // Main content
            Row(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = IconSpacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Selected indicator, if any
                selectedIcon?.invoke()
            }
        }
    }
}
