package app.discover

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.DialogProperties
import app.theme.EchoColorSchemeDefaults
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * The dialogs of DialogKt.kt as the Java code calls them (InitialState.AlertDialog(...),
 * InitialState.BasicDialog(...)): each hands on to the dialog of the same parameters. Slots return
 * Any? so that the Java callers' composable lambda objects (ComposableLambda) fit them.
 */
object InitialState {
    /** The alert dialog with its button row: [AlertDialogWithButtons]. */
    @JvmStatic
    @JvmName("AlertDialog")
    @Composable
    fun AlertDialog(
        onDismissRequest: () -> Unit,
        buttons: @Composable () -> Any?,
        modifier: Modifier = Modifier,
        content: @Composable (() -> Any?)? = null,
        primaryButton: @Composable (() -> Any?)?,
        secondaryButton: @Composable (() -> Any?)? = null,
        shape: Shape = RoundedCornerShape(28.dp),
        containerColor: Color = EchoColorSchemeDefaults.LocalDefaultColorScheme.current.surface,
        contentColor: Color = EchoColorSchemeDefaults.LocalDefaultColorScheme.current.onSurface,
        properties: DialogProperties = DialogProperties(),
        alignment: Alignment.Vertical = Alignment.Bottom,
    ) = AlertDialogWithButtons(
        onDismissRequest, { buttons() }, modifier, content?.let { { it() } }, primaryButton?.let { { it() } },
        secondaryButton?.let { { it() } }, shape, containerColor, contentColor, properties, alignment,
    )

    /** The plain dialog with every argument given: DialogKt's [app.discover.AlertDialog]. */
    @JvmStatic
    @JvmName("BasicDialog")
    @Composable
    fun BasicDialog(
        onDismissRequest: () -> Unit,
        modifier: Modifier,
        shape: Shape,
        containerColor: Color,
        contentColor: Color,
        properties: DialogProperties,
        alignment: Alignment.Vertical,
    ) = app.discover.AlertDialog(onDismissRequest, modifier, shape, containerColor, contentColor, properties, alignment)
}
