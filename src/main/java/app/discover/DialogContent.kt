/*
 * Renders a dialog's body. It first moves the dialog's window to match the requested vertical
 * alignment. It then wraps the content and button slots in a Surface with the given shape and
 * colors, adding padding only on the edge the dialog sits against. Finally it hands all slots
 * unchanged to DialogLayout.
 */
package app.discover

import android.view.Gravity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Shape

/**
 * The gravity calls sit directly in the composable body, so they run again on every recomposition.
 * An alignment other than the three checked leaves the window's gravity as it was.
 */
@Composable
fun DialogContent(
    alignment: Alignment.Vertical,
    modifier: Modifier,
    shape: Shape,
    containerColor: Color,
    contentColor: Color,
    content: @Composable (() -> Unit)?,
    primaryButton: @Composable (() -> Unit)?,
    secondaryButton: @Composable (() -> Unit)?,
    buttons: @Composable () -> Unit
) {
    // The dialog window itself is moved to match the requested vertical alignment
    if(alignment == Alignment.CenterVertically) {
        val window = findDialogWindow()
        window.setGravity(Gravity.NO_GRAVITY)
    } else if(alignment == Alignment.Top) {
        val window = findDialogWindow()
        window.setGravity(Gravity.TOP)

    } else if(alignment == Alignment.Bottom) {
        val window = findDialogWindow()
        window.setGravity(Gravity.BOTTOM)
    }

    // Only Top and Bottom get a 20dp gap on that screen edge. For example, Bottom gives
    // PaddingValues(bottom = 20.dp), while center or any other alignment gets no padding.
    val paddingValues = if(alignment == Alignment.Top) {
        PaddingValues(top = 20.dp)
    } else if(alignment == Alignment.Bottom) {
        PaddingValues(bottom = 20.dp)
    } else {
        PaddingValues()
    }

    Surface(
        modifier = modifier.padding(paddingValues),
        shape = shape,
        color = containerColor,
        contentColor = contentColor,
    ) {
        DialogLayout(
            content,
            primaryButton,
            secondaryButton,
            buttons,
        )
    }
}
