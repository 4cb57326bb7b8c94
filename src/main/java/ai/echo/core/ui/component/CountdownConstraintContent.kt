/*
 * Declares an MM:SS countdown inside a ConstraintLayout scope: four digit buttons split by a colon
 * label, a minutes caption tied to the first digit pair and a seconds caption tied to the second.
 * The first digit is centered, and each later digit or the colon is constrained to the child
 * before it, so b1 to b5 form a chain.
 */
package ai.echo.core.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.resources.StringIds
import strings.localizedString
import app.theme.EchoFonts.LocalEchoFontFamily as LocalAppTypography
import androidx.constraintlayout.compose.*
import androidx.constraintlayout.core.parser.*
import ai.echo.core.ui.component.ConstrainAsBlock as LabelConstraintBlock

private class CountdownConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val remainingSeconds: Int,
) {
    @Composable
    operator fun invoke() {
        contentTracker.value = Unit
        // Reset the scope's constraint state before the children are declared again.
        scope.a.e.clear()
        scope.c = 0
        // b1, b2, b4 and b5 are the digits, b3 is the colon, and b6 and b7 are the captions.
        val (b1, b2, b3, b4, b5, b6, b7) = scope.createRefs()
        // For 125 seconds, minutes is 2, which gives the digits 0 and 2; 125 % 60 = 5 gives 0 and
        // 5, so the display reads 02:05.
        val minutes = remainingSeconds / 60

        SelectableButton(
            number = minutes / 10,
            isWarning = remainingSeconds == 0,
            modifier = with(scope) {
                Modifier.constrainAs(b1, remember { ConstrainCenter })
            },
        )
        SelectableButton(
            number = minutes % 10,
            isWarning = remainingSeconds == 0,
            modifier = with(scope) {
                // Keyed on b1, so the block is rebuilt only when that reference changes; the later
                // children follow with indices 1 to 3.
                Modifier.constrainAs(b2, remember(b1) { ConstraintBlock(b1, 0) })
            },
        )
        ColonLabel(
            modifier = with(scope) {
                Modifier.constrainAs(b3, remember(b2) { ConstraintBlock(b2, 1) })
            },
        )
        // Seconds digits warn from 10 seconds down, while minute digits warn only at exactly 0, so
        // at 8 seconds only the seconds pair is flagged.
        SelectableButton(
            number = remainingSeconds % 60 / 10,
            isWarning = remainingSeconds <= 10,
            modifier = with(scope) {
                Modifier.constrainAs(b4, remember(b3) { ConstraintBlock(b3, 2) })
            },
        )
        SelectableButton(
            number = remainingSeconds % 10,
            isWarning = remainingSeconds <= 10,
            modifier = with(scope) {
                Modifier.constrainAs(b5, remember(b4) { ConstraintBlock(b4, 3) })
            },
        )
        Text(
            text = localizedString(StringIds.special_paywall_countdown_minutes_text),
            modifier = with(scope) {
                // Keyed on both minute digit references, so the caption's block is rebuilt when
                // either of them changes.
                Modifier.constrainAs(b6, remember(b1, b2) { LabelConstraintBlock(b1, b2, 0) })
            },
            style = LocalAppTypography.current.countdownText,
        )
        Text(
            text = localizedString(StringIds.special_paywall_countdown_seconds_text),
            modifier = with(scope) {
                Modifier.constrainAs(b7, remember(b4, b5) { LabelConstraintBlock(b4, b5, 1) })
            },
            style = LocalAppTypography.current.countdownText,
        )
    }
}
