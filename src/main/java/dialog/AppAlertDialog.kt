/*
 * Passes everything through: each parameter goes unchanged, by name, to AlertDialogWithButtons,
 * with confirmButton in its buttons slot and the optional title and text in its two other slots. A
 * null title or text therefore reaches that dialog as a null slot.
 */
package dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties
import app.discover.AlertDialogWithButtons

/**
 * The app's alert dialog as the pro-key dialog calls it: the app's dialog with buttons
 * (AlertDialogWithButtons), [title] over [text] and [confirmButton] below them.
 */
@Composable
fun AppAlertDialog(
    onDismissRequest: () -> Unit,
    confirmButton: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    title: @Composable (() -> Unit)? = null,
    text: @Composable (() -> Unit)? = null,
    properties: DialogProperties = DialogProperties(),
) {
    AlertDialogWithButtons(
        onDismissRequest = onDismissRequest,
        buttons = confirmButton,
        modifier = modifier,
        primaryButton = title,
        secondaryButton = text,
        properties = properties,
    )
}
