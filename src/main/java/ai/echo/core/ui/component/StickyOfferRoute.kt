/*
 * Draws a floating special-offer corner: the remaining time above an arrow button, placed at the
 * bottom end of a padded box. The route collects the offer state, works out from the remaining
 * time whether the offer is ending, and passes the result to the button, which changes its look.
 * Nothing appears until the view model has an offer state.
 */
package ai.echo.core.ui.component

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.material3.LocalContentColor
import app.theme.EchoColorSchemeDefaults as ColorSchemeDefaults
import appicons.AppIcons
import buttons.ButtonShape
import kotlin.time.Duration.Companion.seconds

// The sticky special-offer layer that EchoNavHost draws over the destinations, and its button.

@Composable
fun PaywallRoute(
    onClick: () -> Unit,
    modifier: Modifier,
    viewModel: StickyOfferViewModel = hiltViewModel(),
) {
    // Collection pauses while the lifecycle is below started, so the shown time updates only while
    // the screen is visible.
    val specialOfferState by viewModel.specialOfferState.collectAsStateWithLifecycle()
    // Composition stops here while the offer state is null, so nothing is drawn until the view
    // model emits a value.
    val duration = (specialOfferState ?: return).remainingDuration
    // The offer counts as ending once ten seconds or less remain.
    val isEnding = duration <= 10.seconds
    // The bottom padding adds up to 148 dp (80 + 20 + 48) inside the safe drawing area, and the
    // top takes 64 dp. So the column sits 148 dp above the bottom inset.
    Box(
        modifier =
            modifier
                .safeDrawingPadding()
                .padding(top = 64.dp, bottom = 80.dp + 20.dp + 48.dp),
    ) {
        Column(
            modifier = Modifier.align(Alignment.BottomEnd),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The time is shown by Duration.toString with no formatting of its own; 65 seconds,
            // for example, reads as 1m 5s.
            Text(text = duration.toString())
            // `enabled` only changes the shape and padding of ToggleableButton. The Surface there
            // still gets onClick, so taps are delivered either way.
            ToggleableButton(onClick = onClick, enabled = !isEnding)
        }
    }
}

/**
 * Draws an arrow button filled with the content colour at 20% alpha over the background and drawn
 * in the content colour. Enabled picks ButtonShape with 12 dp padding, disabled a circle with 8
 * dp.
 */
@Composable
fun ToggleableButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // animateContentSize animates the size change between 12dp and 8dp icon padding when `enabled`
    // flips.
    Surface(
        onClick = onClick,
        modifier = modifier.animateContentSize(),
        shape = if (enabled) ButtonShape else CircleShape,
        color = ColorSchemeDefaults.overlayOnBackground(LocalContentColor.current.copy(alpha = 0.2f)),
        contentColor = LocalContentColor.current,
    ) {
        // The arrow has no description, so in the route the time text above is the only content
        // accessibility can read.
        Icon(
            imageVector = AppIcons.iconArrow(),
            contentDescription = null,
            modifier = Modifier.padding(if (enabled) 12.dp else 8.dp),
        )
    }
}
