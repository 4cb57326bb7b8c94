/*
 * Anchors the attachment menu inside a Box, so the modifier decides where the dropdown appears.
 */
package picker

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import menu.AttachmentMenu

/** Where a photo comes from: the photo picker or the camera, in the attachment menu placed by [modifier]. */
@Composable
fun AttachmentSourceMenu(
    expanded: Boolean,
    onDismiss: () -> Unit,
    onGalleryClick: () -> Unit,
    onCameraClick: () -> Unit,
    modifier: Modifier,
) {
    Box(modifier = modifier) {
        // onGalleryClick becomes the menu's photos handler.
        AttachmentMenu(expanded, onDismiss, onGalleryClick, onCameraClick)
    }
}
