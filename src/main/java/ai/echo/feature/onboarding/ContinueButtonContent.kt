/*
 * Composable row content for the onboarding continue button: one Text showing the
 * onboarding_continue_button string resolved through ChatResources.
 */
package ai.echo.feature.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import generated.Res
import resources.ChatResources

val ContinueButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        ChatResources.stringResource(
            Res.string.onboarding_continue_button
        )
    )
}
