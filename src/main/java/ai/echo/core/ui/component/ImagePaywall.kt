/*
 * Shows an image paywall by mirroring the view model's uiState flow into a Compose state, loading
 * the offers once when asked, and sending back presses to the view model before the caller. The
 * themed body is PaywallScreenBody. It gets that mirrored state, the view model and the caller's
 * content, which is where ImagePaywallHeader goes when OnboardingPaywall builds the screen.
 * ImagePaywallHeader picks its strings from the paywall id alone.
 */
package ai.echo.core.ui.component

import ai.echo.R
import ai.echo.config.EchoAppConfig
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import appconfig.LocalEchoAppConfig
import designsystem.AppTheme
import theme.LocalEchoTypography
import theme.body
import theme.headline

/**
 * The paywall that the router shows for ogReviewer, ogHorror and ogPromptImage: the plans load
 * once on start, back dismisses through the view model, and PaywallScreenBody draws the screen
 * with [content] above the plan list.
 */
@Composable
fun ImagePaywall(
    paywallId: String,
    source: String,
    onDismiss: () -> Unit,
    modifier: Modifier,
    placement: String?,
    handleBack: Boolean = true,
    darkTheme: Boolean = true,
    uriHandler: UriHandler = LocalUriHandler.current,
    appConfig: EchoAppConfig = LocalEchoAppConfig.current,
    viewModel: PaywallViewModel =
        hiltViewModel<PaywallViewModel, PaywallViewModel.Factory>(key = source) { factory ->
            factory.createScreen(paywallId, source, placement)
        },
    loadOnStart: Boolean = true,
    content: ComposableLambda,
) {
    // PaywallScreenBody reads the state as a MutableState; it follows the view model's flow.
    val uiState = remember(viewModel) { mutableStateOf(viewModel.uiState.value) }
    // The effect is keyed on the view model, so a different instance cancels the old collection
    // and starts a new one. Every emission overwrites the mirror and recomposes whatever reads
    // uiState.value.
    LaunchedEffect(viewModel) {
        viewModel.uiState.collect { uiState.value = it }
    }
    if (loadOnStart) {
        // Keyed on Unit, so the load runs once while this branch stays in composition. If
        // loadOnStart turns false, the effect leaves composition, and a later true starts a new
        // load.
        LaunchedEffect(Unit) {
            viewModel.loadOffers()
        }
    }
    // The view model hears the dismissal first, with the current state, so it can skip the close
    // event during a purchase; only then does the caller's onDismiss run.
    BackHandler(enabled = handleBack) {
        viewModel.onDismiss(uiState.value)
        onDismiss()
    }
    AppTheme(darkTheme = darkTheme) {
        PaywallScreenBody(onDismiss, uiState.value.subscriptions, Modifier, content, viewModel, uiState, uriHandler, appConfig)
            .invoke(currentComposer, 0)
    }
}

/** The title above the plans of an image paywall; the image generator's gets its description too. */
@Composable
fun ImagePaywallHeader(paywallId: String) {
    // Only the exact id "ogPromptImage" counts: it gets the generator title and description, while
    // ogReviewer or ogHorror get the generic title alone.
    val isImageGenerator = paywallId == "ogPromptImage"
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = stringResource(if (isImageGenerator) R.string.image_generator_paywall_title else R.string.generic_paywall_title),
            textAlign = TextAlign.Center,
            style = LocalEchoTypography.current.headline,
        )
        if (isImageGenerator) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.image_generator_paywall_description),
                textAlign = TextAlign.Center,
                style = LocalEchoTypography.current.body,
            )
        }
    }
}
