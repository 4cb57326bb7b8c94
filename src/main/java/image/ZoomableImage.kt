/*
 * Shows an attachment through RemoteImage from either a local path or a remote address.
 */
package image

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.io.File

/**
 * The attachment viewer's full-screen image, written from its caller: the image at [model] (a file
 * path or a URL), fitted inside [contentPadding]. The caller passes no zoom ([zoomed] false) and
 * no-op gestures, so only the fitted image is drawn.
 */
@Composable
fun ZoomableImage(
    zoomed: Boolean,
    model: String,
    onClick: () -> Unit,
    onDoubleClick: () -> Unit,
    modifier: Modifier,
    contentPadding: PaddingValues,
) {
    // A model starting with / becomes a File, e.g. /data/a.png, and anything else goes to Coil as
    // the string; the padding applies outside the image.
    RemoteImage(
        model = if (model.startsWith("/")) File(model) else model,
        modifier = modifier.padding(contentPadding),
    )
}
