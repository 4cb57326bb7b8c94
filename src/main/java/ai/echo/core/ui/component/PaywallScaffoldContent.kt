/*
 * Lays out the paywall body inside PaywallContainer. It closes at once for pro users, and
 * otherwise shows the caller's content along with any error from loading subscriptions. Fields of
 * uiState drive each branch: isUserPro, purchaseInProgress, subscriptions and restoreState.
 * Dismissing the error dialog clears the error in the view model before closing, while retry
 * reloads subscriptions.
 */
package ai.echo.core.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInteropFilter
import com.skydoves.cloudy.b_2
import container.PaywallContainer

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun PaywallScaffoldContent(
    viewModel: PaywallViewModel2,
    onClose: () -> Unit,
    uiState: MutableState<PaywallUiState>,
    contentPadding: PaddingValues,
    content: @Composable (PaywallScreenState) -> Unit,
    screenState: PaywallScreenState,
) {
    PaywallContainer(Modifier) {
        when {
            // Keyed on onClose, so it runs once when this branch enters composition and again only
            // if onClose changes, not on every recomposition.
            uiState.value.isUserPro -> LaunchedEffect(onClose) { onClose() }
            else -> {
                Box(
                    modifier = if (uiState.value.purchaseInProgress) {
                        // Swallows all touches while a purchase is running
                        Modifier.pointerInteropFilter { true }
                    } else {
                        Modifier
                    },
                ) {
                    val subscriptionError = uiState.value.subscriptions?.exceptionOrNull()
                    Box(modifier = b_2.a(subscriptionError != null, null)) {
                        content(screenState)
                    }

                    // LaunchedEffect(Unit) reports the error once while this branch stays
                    // composed, rather than on each recomposition.
                    subscriptionError?.let { error ->
                        LaunchedEffect(Unit) { viewModel.onSubscriptionError() }
                        PaywallErrorDialog(
                            error,
                            {
                                viewModel.clearSubscriptionError()
                                onClose()
                            },
                            { viewModel.loadSubscriptions() },
                            null,
                            contentPadding,
                        )
                    }
                }
            }
        }
    }
    // Placed outside the container's when, so the restore dialog is composed for pro users too.
    RestoreStateDialog(uiState.value.restoreState, viewModel::onRestoreDismiss)
}
