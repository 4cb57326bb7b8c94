package ai.echo.feature.forceupdate

import ai.echo.R
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.discover.AlertDialogWithButtons
import app.discover.ButtonVariants
import appconfig.LocalEchoAppConfig

/**
 * The force-update dialog over the app while the app check says that an update is required: the
 * title with the app's name, the text (centred across the width, as ForceUpdateDialogContent
 * draws it) and ForceUpdateButtonContent's button, which opens the app's store page. It cannot be
 * dismissed.
 */
@Composable
fun ForceUpdateDialog(viewModel: ForceUpdateViewModel = hiltViewModel()) {
    val forceUpdateRequired by viewModel.forceUpdateRequired.collectAsStateWithLifecycle()
    if (!forceUpdateRequired) return
    val uriHandler = LocalUriHandler.current
    val appConfig = LocalEchoAppConfig.current
    AlertDialogWithButtons(
        onDismissRequest = {},
        buttons = {
            ButtonVariants.Button(onClick = { uriHandler.openUri(appConfig.storeUrl) }, modifier = Modifier.fillMaxWidth()) {
                with(ForceUpdateButtonContent) { Filled() }
            }
        },
        primaryButton = { Text(stringResource(R.string.force_update_dialog_title, appConfig.appName)) },
        secondaryButton = {
            Text(stringResource(R.string.force_update_dialog_text), Modifier.fillMaxWidth(), textAlign = TextAlign.Center)
        },
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
    )
}
