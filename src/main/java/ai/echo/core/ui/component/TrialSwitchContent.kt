/*
 * Builds two paywall pieces: a full-width row that pairs the trial label with a call whose change
 * callback moves selectedPlan to another entry of plans, and a wrapper that shows or hides two
 * composables together. The row writes into the caller's MutableState, so readers of that state
 * recompose after a change.
 */
package ai.echo.core.ui.component

import ai.echo.core.ui.R
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.play_billing.o
import theme.LocalEchoFontFamily

/**
 * trialEnabled is not derived from selectedPlan here; it is only compared with the reported
 * checked value.
 */
@Composable
internal fun <T> TrialSwitchRow(
    trialEnabled: Boolean,
    selectedPlan: MutableState<T>,
    plans: List<T>
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 0.dp, end = 8.dp, bottom = 0.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            stringResource(R.string.paywall_trial_switch),
            style = LocalEchoFontFamily.current.labelMedium12
        )
        // Toggling the switch selects the other plan of the list
        o.G(
            trialEnabled,
            { checked: Boolean ->
                if (checked != trialEnabled) {
                    // With plans [A, B] and B selected, a change picks A; an empty list, or one
                    // holding only the selected plan, leaves the selection as it is.
                    plans.firstOrNull { it != selectedPlan.value }?.let { selectedPlan.value = it }
                }
            },
            null,
            false,
            null
        )
    }
}

/**
 * Both slots share one visibility flag, so they enter and leave with the same animation, primary
 * emitted first.
 */
@Composable
internal fun TrialSwitchAnimatedContent(
    visible: Boolean,
    primary: @Composable () -> Unit,
    secondary: @Composable () -> Unit
) {
    AnimatedVisibility(
        visible = visible,
        label = ""
    ) {
        primary()
        secondary()
    }
}
