/*
 * Builds the design system's buttons and dropdown menu on Surface and Popup. Every button variant
 * ends in Button, which picks its container and content colours from ButtonColors by state,
 * disabled first and then pressed, and hands the slot to DialogSlotLambda with the padding. Dialog
 * keeps a transition state across recompositions so the popup stays composed while its exit
 * animation runs. It also passes the placement that DropdownMenuPositionProvider reports through
 * transformOriginOf, so the scale animation grows from the anchor's side.
 */
package app.discover

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import kotlin.math.max
import kotlin.math.min

/**
 * The design system's buttons and dropdown menu. The colours come from [ButtonDefaults] and
 * [ChipDefaults], which read the app's colour scheme. Slots return Any? so that the Java callers'
 * composable lambda objects (ComposableLambda, a Function2 of Any?) fit them as well as Kotlin
 * lambdas.
 */
object ButtonVariants {
    /**
     * A filled button: [content] in a row of at least 48 x 48 dp, padded by [contentPadding], on a
     * [shape] of [colors]' container colour (its pressed and disabled colours while pressed or
     * disabled).
     */
    @Composable
    fun Button(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        shape: Shape = ButtonDefaults.shape,
        colors: ButtonColors = ButtonDefaults.buttonColors(0L, 0L, 0L, 0L, 0L, 0L, currentComposer, 63),
        contentPadding: PaddingValues = ButtonDefaults.defaultContentPadding,
        interactionSource: MutableInteractionSource? = null,
        content: @Composable RowScope.() -> Any?,
    ) {
        // Without a caller's source, one is remembered, so the pressed state read below and the
        // Surface observe the same interactions across recompositions.
        val source = interactionSource ?: remember { MutableInteractionSource() }
        // A press starting or ending recomposes the button, switching to or from the pressed
        // colours.
        val pressed by source.collectIsPressedAsState()
        // Disabled is checked first, so a disabled button keeps its disabled colours even while a
        // press is reported.
        val containerColor = when {
            !enabled -> colors.disabledContainerColor
            pressed -> colors.pressedContainerColor
            else -> colors.containerColor
        }
        val contentColor = when {
            !enabled -> colors.disabledContentColor
            pressed -> colors.pressedContentColor
            else -> colors.contentColor
        }
        // Color(x.toULong()) takes the stored number's bits as Compose's packed colour value, with
        // no conversion.
        Surface(
            onClick = onClick,
            modifier = modifier.semantics { role = Role.Button },
            enabled = enabled,
            shape = shape,
            color = Color(containerColor.toULong()),
            contentColor = Color(contentColor.toULong()),
            interactionSource = source,
        ) {
            DialogSlotLambda(contentPadding) { content() }
        }
    }

    /** The secondary button: like [Button], in the transparent text-button colours by default. */
    @Composable
    fun ButtonWithDefaults(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        shape: Shape = ButtonDefaults.shape,
        colors: ButtonColors = ButtonDefaults.textButtonColors(currentComposer),
        contentPadding: PaddingValues = ButtonDefaults.defaultContentPadding,
        interactionSource: MutableInteractionSource? = null,
        content: @Composable RowScope.() -> Any?,
    ) = Button(onClick, modifier, enabled, shape, colors, contentPadding, interactionSource, content)

    /** A filled button with an [icon] before its [content] (the button's defaults filled in). */
    @Composable
    fun LeadingIconButton(
        onClick: () -> Unit,
        content: @Composable () -> Any?,
        icon: @Composable () -> Any?,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        shape: Shape = ButtonDefaults.shape,
        colors: ButtonColors = ButtonDefaults.buttonColors(0L, 0L, 0L, 0L, 0L, 0L, currentComposer, 63),
        interactionSource: MutableInteractionSource? = null,
    ) = DefaultLeadingIconButton(onClick, content, icon, modifier, enabled, shape, colors, interactionSource)

    /**
     * A filled button with an [icon] (24 dp, 8 dp before the text) and then its [content], padded
     * 20 dp at the start and 24 dp at the end.
     */
    @Composable
    fun DefaultLeadingIconButton(
        onClick: () -> Unit,
        content: @Composable () -> Any?,
        icon: @Composable () -> Any?,
        modifier: Modifier,
        enabled: Boolean,
        shape: Shape,
        colors: ButtonColors,
        interactionSource: MutableInteractionSource?,
    ) = Button(onClick, modifier, enabled, shape, colors, ButtonDefaults.defaultTextPadding, interactionSource) {
        // Box.size fixes the icon's slot, so an icon of another intrinsic size is held to it
        // instead of moving the text.
        androidx.compose.foundation.layout.Box(Modifier.size(ButtonDefaults.iconSize.dp)) { icon() }
        // ButtonDefaults gives iconSize and iconSpacing as plain Floats; .dp turns them into sizes
        // here.
        Spacer(Modifier.width(ButtonDefaults.iconSpacing.dp))
        content()
    }

    /** A dropdown menu item: [text] with an optional [leadingIcon], a full-width 48 dp row. */
    @Composable
    fun TextButton(
        text: @Composable () -> Any?,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        leadingIcon: (@Composable () -> Any?)? = null,
        enabled: Boolean = true,
        colors: ChipColors = ChipDefaults.chipColors(0L, 0L, currentComposer, 3),
        contentPadding: PaddingValues = ChipDefaults.contentPadding,
        interactionSource: MutableInteractionSource? = null,
    ) = DiscoverSectionButton(
        text = { text() },
        onClick = onClick,
        selectedIcon = leadingIcon?.let { icon -> { icon() } },
        enabled = enabled,
        colors = colors,
        contentPadding = contentPadding,
        interactionSource = interactionSource ?: remember { MutableInteractionSource() },
        modifier = modifier,
    )

    /**
     * A dropdown menu: while [expanded], a popup placed below (or above) its anchor, moved by
     * [offset], that scales and fades in from the side of the anchor and shows [content] in a
     * column. [onDismissRequest] runs on a click outside or on back.
     */
    @Composable
    @JvmName("Dialog")
    fun Dialog(
        expanded: Boolean,
        onDismissRequest: () -> Unit,
        modifier: Modifier = Modifier,
        offset: DpOffset = DpOffset(0.dp, 0.dp),
        properties: PopupProperties = PopupProperties(focusable = true),
        content: @Composable ColumnScope.() -> Any?,
    ) {
        // Remembered so visibility survives recomposition; starting at false makes the first
        // opening animate in.
        val expandedStates = remember { MutableTransitionState(false) }
        // Assigning the target on every pass starts the enter or exit transition whenever expanded
        // changes.
        expandedStates.targetState = expanded
        // currentState only catches up with targetState when a transition driving it settles. So
        // after expanded turns false, the Popup stays composed until AnimatedDropDownMenu's exit
        // finishes, and only then leaves the composition.
        if (expandedStates.currentState || expandedStates.targetState) {
            // Centre until the position provider has placed the menu once; remembered so the last
            // placement carries over to later passes.
            val transformOrigin = remember { mutableStateOf(TransformOrigin.Center) }
            val density = LocalDensity.current
            // Rebuilt each composition with the current offset and density; its callback turns the
            // anchor and menu bounds into the pivot stored above, which AnimatedDropDownMenu reads
            // lazily through a lambda.
            val positionProvider = DropdownMenuPositionProvider(offset, density) { anchorBounds, menuBounds ->
                transformOrigin.value = transformOriginOf(anchorBounds, menuBounds)
            }
            // onDismissRequest only reports the outside click or back press; the menu stays open
            // until the caller sets expanded to false.
            Popup(
                onDismissRequest = onDismissRequest,
                popupPositionProvider = positionProvider,
                properties = properties,
            ) {
                AnimatedDropDownMenu(
                    expandedStates = expandedStates,
                    transformOrigin = { transformOrigin.value },
                    modifier = modifier,
                ) { content() }
            }
        }
    }

    /** The point of the menu nearest its anchor, where its scale animation starts. */
    private fun transformOriginOf(anchorBounds: IntRect, menuBounds: IntRect): TransformOrigin {
        // A menu wholly right of the anchor pivots on its left edge (0), one wholly left of it on
        // its right edge (1), and otherwise on the middle of their overlap. Example: anchor 100 to
        // 200, menu 150 to 350 (width 200): overlap 150 to 200, centre 175, pivot (175 - 150) /
        // 200 = 0.125.
        val pivotX = when {
            menuBounds.left >= anchorBounds.right -> 0f
            menuBounds.right <= anchorBounds.left -> 1f
            // Guards the division below: a zero-width menu pivots at 0 instead of dividing by a
            // width of 0.
            menuBounds.width == 0 -> 0f
            else -> {
                // Integer division: an odd sum drops the half pixel, as in (150 + 201) / 2 = 175.
                val center = (max(anchorBounds.left, menuBounds.left) + min(anchorBounds.right, menuBounds.right)) / 2
                (center - menuBounds.left).toFloat() / menuBounds.width
            }
        }
        // Same rule vertically: a menu placed below the anchor grows from its top edge, one placed
        // above from its bottom edge.
        val pivotY = when {
            menuBounds.top >= anchorBounds.bottom -> 0f
            menuBounds.bottom <= anchorBounds.top -> 1f
            menuBounds.height == 0 -> 0f
            else -> {
                val center = (max(anchorBounds.top, menuBounds.top) + min(anchorBounds.bottom, menuBounds.bottom)) / 2
                (center - menuBounds.top).toFloat() / menuBounds.height
            }
        }
        return TransformOrigin(pivotX, pivotY)
    }
}
