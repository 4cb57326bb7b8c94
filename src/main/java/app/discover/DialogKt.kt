/*
 * Provides dialog entry points built on Compose's Dialog, plus the window lookup used to position
 * them. AlertDialogWithButtons forwards its slots and styling unchanged into DialogContent, which
 * calls findDialogWindow to set the window's gravity. AlertDialog instead passes its styling to
 * DropdownMenuContent and invokes the composable that returns. Colors default to surface and
 * onSurface from the color scheme read through the local provider, and shapes default to 28dp
 * rounded corners.
 */
package app.discover

import android.app.Activity
import android.content.ContextWrapper
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.theme.EchoColorSchemeDefaults.LocalDefaultColorScheme as EchoColorSchemeDefaults

// Uses the dialog's own window when available, otherwise the hosting activity's window
@Composable
fun findDialogWindow(): Window = (
        LocalView.current.parent
                as? DialogWindowProvider)?.window ?: (LocalView.current.context
    .let {
        // Walks the ContextWrapper chain through baseContext until an Activity is found. A context
        // that is neither an Activity nor a wrapper ends the walk with IllegalStateException, so
        // calling this from a view not backed by an activity fails.
        var context = it
        while (context !is Activity) {
            if(context is ContextWrapper) {
                context = context.baseContext
            } else {
                throw IllegalStateException("Window not found")
            }
        }
        context
    } as Activity).window

/**
 * Both bounds are plain Float values with no unit attached, so any caller must apply its own unit.
 */
val DialogMinWidth = 280f
val DialogMaxWidth = 560f

@Composable
fun AlertDialog(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(28.dp),
    containerColor: Color = EchoColorSchemeDefaults.current.surface,
    contentColor: Color = EchoColorSchemeDefaults.current.onSurface,
    properties: DialogProperties = DialogProperties() ,
    alignment: Alignment.Vertical
) {
    // Only alignment and styling reach DropdownMenuContent, and its result is invoked at once; no
    // content or button slots are passed on this path.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = properties,
        content = {
            DropdownMenuContent(
                alignment = alignment,
                modifier = modifier,
                shape = shape,
                containerColor = containerColor,
                contentColor = contentColor,
            )()
        }
    )
}

/**
 * Here alignment defaults to Bottom, whereas AlertDialog requires it. primaryButton has no
 * default, so every caller must pass it, even as null.
 */
@Composable
fun AlertDialogWithButtons(
    onDismissRequest: () -> Unit,
    buttons: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable (() -> Unit)? = null,
    primaryButton: @Composable (() -> Unit)?,
    secondaryButton: @Composable (() -> Unit)? = null,
    shape: Shape = RoundedCornerShape(28.dp),
    containerColor: Color = EchoColorSchemeDefaults.current.surface,
    contentColor: Color = EchoColorSchemeDefaults.current.onSurface,
    properties: DialogProperties = DialogProperties(),
    alignment: Alignment.Vertical = Alignment.Bottom,
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = properties,
        content = {
            DialogContent(
                alignment,
                modifier,
                shape,
                containerColor,
                contentColor,
                content,
                primaryButton,
                secondaryButton,
                buttons
            )
        }
    )
}
