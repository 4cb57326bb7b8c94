/*
 * Wraps ButtonVariants under the names the paywall calls. Filled forwards to Button, PrimaryButton
 * is Filled with nothing passed for enabled, and Outlined is a LeadingIconButton in text button
 * colours. ButtonShape is a plain 16 dp rounded shape that these wrappers never pass on.
 */
package buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.discover.ButtonDefaults
import app.discover.ButtonVariants

/** The shape of the app's buttons (ButtonDefaults.shape), as the placeholder's rounded shape. */
val ButtonShape = RoundedCornerShape(16.dp)

/**
 * The design system's buttons (ButtonVariants) under the names the paywall calls: a filled main
 * action, and a secondary one with an icon before its text.
 */
object AppButtons {
    @Composable
    fun Filled(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable RowScope.() -> Unit) {
        ButtonVariants.Button(onClick, modifier, enabled, content = content)
    }

    @Composable
    fun PrimaryButton(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) {
        // enabled is left at its default, so the primary button is always enabled.
        Filled(onClick, modifier, content = content)
    }

    @Composable
    fun Outlined(onClick: () -> Unit, icon: @Composable () -> Unit, text: @Composable () -> Unit, modifier: Modifier = Modifier) {
        // text goes before icon in this call, the reverse of Outlined's own parameters;
        // textButtonColors is handed the current composer explicitly.
        ButtonVariants.LeadingIconButton(onClick, text, icon, modifier, colors = ButtonDefaults.textButtonColors(currentComposer))
    }
}
