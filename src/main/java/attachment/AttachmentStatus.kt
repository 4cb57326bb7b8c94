package attachment

import ai.echo.core.ui.component.AttachmentState
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The attached photo's status (app.ui.compose.AttachmentStatus) at most [maxHeight] dp high. */
@Composable
fun AttachmentStatus(attachmentState: AttachmentState, onCloseClick: () -> Unit, maxHeight: Int) =
    app.ui.compose.AttachmentStatus(attachmentState, onCloseClick, Modifier.heightIn(max = maxHeight.dp))
