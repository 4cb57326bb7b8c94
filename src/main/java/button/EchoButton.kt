/*
 * Adapts the design system's ButtonVariants and ButtonColors to the signatures their callers use.
 * Default forwards to DefaultLeadingIconButton with ButtonDefaults.shape and null as the last
 * argument, invoking the label and icon lambdas with the current composer and 0 as their flags.
 * EchoButtonDefaults packs six Compose colours into a ButtonColors in the order given.
 */
package button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.discover.ButtonColors
import app.discover.ButtonDefaults
import app.discover.ButtonVariants

// The design system's button under the names the ancestry analyzer's buttons call it by: the
// filled button with a leading icon of ButtonVariants.

object EchoButton {
    /** A filled button: [icon] then [label] (composable lambdas), in [colors]. */
    @Composable
    fun Default(
        onClick: () -> Unit,
        icon: ComposableLambda,
        label: ComposableLambda,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        colors: ButtonColors,
    ) = ButtonVariants.DefaultLeadingIconButton(
        onClick,
        { label.invoke(currentComposer, 0) },
        { icon.invoke(currentComposer, 0) },
        modifier,
        enabled,
        ButtonDefaults.shape,
        colors,
        null,
    )
}

/**
 * Color.value is the colour's packed 64-bit form, and toLong keeps every bit, so the six Longs
 * carry the exact colours: container and content, then pressed container and content, then
 * disabled container and content.
 */
object EchoButtonDefaults {
    /** The button's colours: container and content, pressed, then disabled. */
    fun colors(
        containerColor: Color,
        contentColor: Color,
        pressedContainerColor: Color,
        pressedContentColor: Color,
        disabledContainerColor: Color,
        disabledContentColor: Color,
    ) = ButtonColors(
        containerColor.value.toLong(),
        contentColor.value.toLong(),
        pressedContainerColor.value.toLong(),
        pressedContentColor.value.toLong(),
        disabledContainerColor.value.toLong(),
        disabledContentColor.value.toLong(),
    )
}
