/*
 * Shows a two-item dropdown for choosing a photo source, with photos first and camera second. Each
 * item's text and icon come from AttachmentPreviews' slot functions. These are called with the
 * current composer and 0 as their changed flags.
 */
package menu

import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.compose.preview.AttachmentPreviews

/**
 * The message input's attachment menu: choose a photo from the picker or take one with the camera.
 * The click handlers close the menu themselves; [onDismiss] is for a tap outside or back. Item
 * texts and icons are the input's slot lambdas in [AttachmentPreviews].
 */
@Composable
fun AttachmentMenu(
    expanded: Boolean,
    onDismiss: () -> Unit,
    onPhotosClick: () -> Unit,
    onCameraClick: () -> Unit,
) {
    // Visibility follows expanded alone, and the caller owns that state, so the menu stays open
    // until the caller clears it.
    DropdownMenu(expanded = expanded, onDismissRequest = onDismiss) {
        EchoMenu.Item(
            text = { AttachmentPreviews.AttachmentPhotosButton(currentComposer, 0) },
            onClick = onPhotosClick,
            leadingIcon = { AttachmentPreviews.IconButtonContent(currentComposer, 0) },
        )
        EchoMenu.Item(
            text = { AttachmentPreviews.AttachmentCameraButton(currentComposer, 0) },
            onClick = onCameraClick,
            leadingIcon = { AttachmentPreviews.CameraIcon(currentComposer, 0) },
        )
    }
}
