/*
 * Maps a purchase restore state to one of three dialogs: a blocking spinner while restoring, a
 * confirmation once restored, and a failure dialog with dismiss and contact buttons. Every label,
 * title, text and icon comes from a composable slot held in IconComposables, invoked with the
 * current composer. Every path that closes a dialog goes through the single onDismiss.
 */
package ai.echo.core.ui.component

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import app.discover.AlertDialog
import app.discover.AlertDialogWithButtons
import appconfig.LocalEchoAppConfig
import navigation.LocalSupportNavigator

/**
 * The restore dialogs over the paywall, drawn from the restore slots of IconComposables: a
 * spinner that cannot be dismissed while restoring, then the restored or the not-restored
 * dialog; the latter's contact button opens the support mail. No state shows nothing.
 */
@Composable
fun RestoreDialog(state: RestoreState?, onDismiss: () -> Unit) {
    when (state) {
        // The empty dismiss request keeps the spinner up against back presses and outside taps, so
        // it leaves only when the state changes.
        RestoreState.Restoring -> AlertDialog(onDismissRequest = {}, alignment = Alignment.CenterVertically)
        // The button and an outside tap both end in the same onDismiss.
        RestoreState.Restored ->
            AlertDialogWithButtons(
                onDismissRequest = onDismiss,
                buttons = {
                    TextButton(onClick = onDismiss) { IconComposables.restoredDialogDismissButton.invoke(this, currentComposer, 6) }
                },
                content = { IconComposables.dialogApprovedIcon.invoke(currentComposer, 0) },
                primaryButton = { IconComposables.restoredDialogTitle.invoke(currentComposer, 0) },
                secondaryButton = { IconComposables.restoredDialogText.invoke(currentComposer, 0) },
            )
        RestoreState.NotRestored -> {
            // The navigator and the config are read here, during composition, because the click
            // lambda below runs outside composition, where composition locals cannot be read.
            val supportNavigator = LocalSupportNavigator.current
            val appConfig = LocalEchoAppConfig.current
            AlertDialogWithButtons(
                onDismissRequest = onDismiss,
                buttons = {
                    Row {
                        TextButton(onClick = onDismiss) { IconComposables.notRestoredDialogDismissButton.invoke(this, currentComposer, 6) }
                        // Support opens first and the dismiss follows, so one tap both starts the
                        // support contact and closes the dialog.
                        TextButton(onClick = {
                            supportNavigator.openSupport(appConfig)
                            onDismiss()
                        }) { IconComposables.notRestoredDialogContactButton.invoke(this, currentComposer, 6) }
                    }
                },
                primaryButton = { IconComposables.notRestoredDialogTitle.invoke(currentComposer, 0) },
                secondaryButton = { IconComposables.notRestoredDialogText.invoke(currentComposer, 0) },
            )
        }
        // A null state draws nothing, so passing null hides every restore dialog.
        null -> Unit
    }
}
