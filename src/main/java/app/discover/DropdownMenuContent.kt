/*
 * Lays out the body of a dialog-hosted menu. During composition it sets the gravity of the window
 * returned by dialogWindow from the vertical alignment and pads the caller's modifier toward the
 * same edge. It then draws a Surface whose centred Column hosts
 * IconComposables.restoringDialogContent.
 */
package app.discover

import ai.echo.core.ui.component.IconComposables
import android.view.Gravity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.currentComposer
import app.discover.findDialogWindow as dialogWindow

class DropdownMenuContent(
    val alignment: Alignment.Vertical,
    val modifier: Modifier,
    val shape: Shape,
    val containerColor: Color,
    val contentColor: Color,
) {

    /**
     * Any alignment other than CenterVertically, Top or Bottom leaves the window gravity unchanged
     * and adds no padding.
     */
    @Composable
    operator fun invoke() {
        // Move the dialog window to match the requested vertical alignment
        if (alignment == Alignment.CenterVertically) {
            // With no gravity the window manager centres the window on both axes.
            dialogWindow().setGravity(Gravity.NO_GRAVITY)
        } else if (alignment == Alignment.Top) {
            dialogWindow().setGravity(Gravity.TOP)
        } else if (alignment == Alignment.Bottom) {
            dialogWindow().setGravity(Gravity.BOTTOM)
        }

        // The 20.dp gap goes on the edge the window gravity pins to, so Top gives 20.dp above the
        // menu and Bottom gives 20.dp below it.
        val bottomPadding = if (alignment == Alignment.Top) {
            PaddingValues(top = 20.dp)
        } else if (alignment == Alignment.Bottom) {
            PaddingValues(bottom = 20.dp)
        } else {
            PaddingValues()
        }

        val modifiedModifier = modifier.padding(bottomPadding)

        Surface(
            modifier = modifiedModifier,
            shape = shape,
            color = containerColor,
            contentColor = contentColor,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .sizeIn(minWidth = MenuMinWidth, maxWidth = MenuMaxWidth)
                    .padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Invokes the content lambda with this ColumnScope as receiver and the current
                // composer, so its content is laid out inside the Column.
                IconComposables.restoringDialogContent.invoke(this, currentComposer, 6)
            }
        }
    }
}
