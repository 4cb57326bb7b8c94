/*
 * Holds the menu and dialog sizes the design system shares, and lays out a dialog's body.
 * DialogLayout stacks the optional icon, title and text slots and then the buttons, giving each
 * slot its font from LocalEchoFontFamily through ProvideTextStyle so the slot's text inherits it.
 * Several values are getters over ButtonDefaults and ChipDefaults, so each read sees those
 * objects' current values rather than a copy.
 */
package app.discover

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.theme.EchoFonts

// Sizes and shapes of the design system's menus and dialogs, and the dialog's inner layout.

/** The gap a dropdown menu keeps from the window's top and bottom edges. */
val MenuVerticalMargin = 48.dp

/** The dropdown menu's shape: the menu items' rounded shape. */
val MenuShape: Shape get() = ChipDefaults.shape

/** A button's minimum size: [minSize] wide and [maxSize] tall (ButtonDefaults.minWidth, minHeight). */
object DialogButtonRowDefaults {
    val minSize: Float get() = ButtonDefaults.minWidth
    val maxSize: Float get() = ButtonDefaults.minHeight
}

/** Holder of the button text style local (the name the minifier gave the class it sat in). */
object MessageDaoImpl {
    /**
     * The text style of button labels below a provider; null (the default) means the theme's
     * buttonBold14.
     */
    val buttonTextStyle = staticCompositionLocalOf<TextStyle?> { null }
}

/** Values of DiscoverUiComponents.kt for the Java code. */
object DiscoverUiComponents {
    /** A menu item's start and end padding, in dp. */
    @JvmField
    val horizontalPadding: Float = HorizontalPadding.value

    /** The space beside a menu item's icon, in dp (ComposeSlotLambda sizes its icon box by it). */
    @JvmField
    val IconSpacing: Float = app.discover.IconSpacing.value
}

/**
 * A dialog's body in a 24 dp padded column: the optional [icon] centred, the [title], the [text]
 * (which gives way when space runs short) and the [buttons] at the end.
 */
@Composable
fun DialogLayout(
    icon: @Composable (() -> Unit)?,
    title: @Composable (() -> Unit)?,
    text: @Composable (() -> Unit)?,
    buttons: @Composable () -> Unit,
) {
    Column(modifier = Modifier.padding(24.dp)) {
        // Each slot carries its own bottom padding, so a missing icon, title or text leaves no
        // gap.
        icon?.let {
            Box(modifier = Modifier.padding(bottom = 16.dp).align(Alignment.CenterHorizontally)) { it() }
        }
        title?.let {
            ProvideTextStyle(EchoFonts.LocalEchoFontFamily.current.titleBold20) {
                // The title follows the icon's alignment: centred when an icon is shown,
                // start-aligned when there is none.
                Box(
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .align(if (icon == null) Alignment.Start else Alignment.CenterHorizontally),
                ) { it() }
            }
        }
        text?.let {
            ProvideTextStyle(EchoFonts.LocalEchoFontFamily.current.bodyRegular16) {
                // weight(1f, fill = false) lets the text take at most the height the other slots
                // leave, and less when it is short, so in a height-limited dialog the buttons stay
                // in view.
                Box(modifier = Modifier.weight(1f, fill = false).padding(bottom = 24.dp).align(Alignment.Start)) { it() }
            }
        }
        // The buttons slot is always composed and sits at the end, in the theme's buttonBold14.
        Box(modifier = Modifier.align(Alignment.End)) {
            ProvideTextStyle(EchoFonts.LocalEchoFontFamily.current.buttonBold14) { buttons() }
        }
    }
}
