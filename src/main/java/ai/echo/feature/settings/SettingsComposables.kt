/*
 * Builds the settings Compose UI. SettingsRoute collects three state flows from the view model and
 * passes them, along with navigation and view-model callbacks, into SettingsScreen. ProKeyDialog
 * edits a key in its own saveable text field and hands the text to onConfirmClick only when
 * Confirm is pressed. Field edits therefore survive recreation but stay local until confirmed.
 */
package ai.echo.feature.settings

import ai.echo.app.navigation.NavActionHandler
import ai.echo.core.ui.component.TextFieldRowContent
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dialog.AppAlertDialog
import kotlinx.coroutines.delay

@Composable
fun ProKeyDialog(
    initialKey: String,
    onDismissRequest: () -> Unit,
    onConfirmClick: (String) -> Unit,
) {
    val focusRequester = remember { FocusRequester() }
    // TextFieldValue.Saver keeps both text and selection across recreation, and because
    // rememberSaveable has no keys, initialKey seeds the field only on first composition, so later
    // changes to initialKey do not reset what the user typed.
    var fieldValue by rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue(initialKey))
    }

    AppAlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            Row {
                // Cancel calls the same dismiss callback the dialog receives, so nothing reaches
                // onConfirmClick.
                TextButton(onClick = onDismissRequest) {
                    with(DialogButtonContent.cancelButtonContent) { Content() }
                }
                Button(onClick = { onConfirmClick(fieldValue.text) }) {
                    with(DialogButtonContent.confirmButtonContent) { Content() }
                }
            }
        },
        title = { Text("Pro key") },
        text = {
            TextFieldRowContent(
                onValueChange = { fieldValue = it },
                state = fieldValue,
                modifier = Modifier.focusRequester(focusRequester),
            )
        },
        properties = DialogProperties(usePlatformDefaultWidth = false),
    )

    // Give the dialog a moment to attach before moving focus into the field.
    LaunchedEffect(Unit) {
        // The effect is keyed on Unit, so this wait and focus request run once each time the
        // dialog enters composition, not on every recomposition.
        delay(40L)
        focusRequester.requestFocus()
    }
}

@Composable
public fun SettingsRoute(
    navigateBack: () -> Unit,
    navigateToPaywall: NavActionHandler,
    modifier: Modifier = Modifier,
    viewModel: SettingsViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // recomposes the route on each new value.
    val isPremium by viewModel.isPremium.collectAsStateWithLifecycle()
    val restoreState by viewModel.pendingPurchaseState.collectAsStateWithLifecycle()
    val priceLabel by viewModel.priceLabel.collectAsStateWithLifecycle()

    // Restore and key entry are both shown only while the user is not premium.
    val showRestoreAction = !isPremium
    val showProKeyEntry = !isPremium

    SettingsScreen(
        isPremium = isPremium,
        showRestoreAction = showRestoreAction,
        showProKeyEntry = showProKeyEntry,
        restoreState = restoreState,
        proKey = priceLabel,
        onBackClick = navigateBack,
        onProCardClick = { navigateToPaywall.navigate() },
        onRestoreClick = viewModel::restoreSubscriptions,
        onRestoreDismiss = viewModel::onRestoreDismiss,
        onProKeyChange = viewModel::onProKeyChange,
        modifier = modifier,
    )
}
