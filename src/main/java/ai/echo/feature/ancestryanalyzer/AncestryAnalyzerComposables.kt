/*
 * Defines two composable lambdas for the ancestry analyzer screen: a private snackbar host that
 * hands the snackbar's message text to PaywallSnackbarHost, and a full-width unknown-error card.
 */
package ai.echo.feature.ancestryanalyzer

import ai.echo.core.ui.component.PaywallSnackbarHost
import ai.echo.core.ui.component.UnknownErrorCard
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ai.echo.R

private val AncestryAnalyzerSnackbarHost =
    @Composable { data: SnackbarData ->
        PaywallSnackbarHost(eventText = data.visuals.message)
    }


/**
 * Its AnimatedVisibilityScope receiver fits AnimatedVisibility content, and it reuses the chat
 * error card strings.
 */
val AncestryAnalyzerUnknownError: @Composable AnimatedVisibilityScope.() -> Unit = {
    UnknownErrorCard(
        errorTitle = stringResource(R.string.chat_unknown_error_card_title),
        errorMessage = stringResource(R.string.chat_unknown_error_card_text),
        modifier = Modifier.fillMaxWidth(),
    )
}
