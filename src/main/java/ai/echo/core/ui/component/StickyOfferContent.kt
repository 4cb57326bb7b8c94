/*
 * Draws a tappable promo badge. The badge has a background image, which switches to the red
 * variant when isUrgent is set, a gift icon that wiggles on a loop, and an HH:MM:SS countdown
 * along the bottom edge. The countdown shows remainingMillis as passed in, and nothing here
 * decreases it. To move the timer on, the caller must supply a new value on recomposition. Scale
 * and rotation live in remembered Animatables that one long-running effect drives, and the gift's
 * graphics layer reads them.
 */
package ai.echo.core.ui.component

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.painterResource
import theme.LocalEchoColors
import theme.LocalEchoTypography
import kotlin.time.Duration

/**
 * Despite its name, remainingMillis is a Duration, and only its hours, minutes and seconds appear
 * in the text.
 */
class StickyOfferContent(
    val remainingMillis: Duration,
    val onClick: () -> Unit,
    val isUrgent: Boolean
) {

    @Composable
    operator fun invoke() {
        // Passing null for both interactionSource and indication means a tap runs onClick but
        // draws no press feedback.
        Box(
            modifier =
                Modifier
                    .clickable(interactionSource = null, indication = null, onClick = onClick)
                    .padding(horizontal = 8.dp)
        ) {
            // The 58 by 63dp background sets the badge size. The gift is aligned over it at the
            // top and the timer at the bottom.
            Image(
                painter =
                    painterResource(
                        if (isUrgent) Res.drawable.sticky_offer_background_red else Res.drawable.sticky_offer_background
                    ),
                contentDescription = null,
                modifier = Modifier.size(58.dp, 63.dp)
            )
            // The Animatables are remembered so that the wiggle keeps its current values when the
            // timer text changes and recomposes.
            val giftScale = remember { Animatable(1f) }
            val giftRotation = remember { Animatable(0f) }
            // Periodically wiggles the gift icon
            LaunchedEffect(Unit) {
                // The effect is keyed on Unit, so it starts once when the badge enters composition
                // and is cancelled when the badge leaves. Each cycle waits 2000ms, scales up over
                // 150ms, rotates to -12, 12 and then 0 at 80ms each, and scales back over 150ms,
                // about 2.6s per cycle.
                while (true) {
                    delay(2000)
                    giftScale.animateTo(1.15f, tween(150))
                    giftRotation.animateTo(-12f, tween(80))
                    giftRotation.animateTo(12f, tween(80))
                    giftRotation.animateTo(0f, tween(80))
                    giftScale.animateTo(1f, tween(150))
                }
            }
            Image(
                painter = painterResource(Res.drawable.sticky_offer_gift),
                contentDescription = null,
                modifier =
                    Modifier
                        .align(Alignment.TopCenter)
                        .padding(vertical = 13.dp)
                        .graphicsLayer {
                            // Reading the values inside the graphicsLayer block applies each
                            // animation frame at the layer stage, without recomposing the Image.
                            scaleX = giftScale.value
                            scaleY = giftScale.value
                            rotationZ = giftRotation.value
                        }
                        .size(30.dp)
            )
            // Hours are a total count, so 3725 seconds reads 01:02:05 and 26 hours reads 26:00:00.
            // When isUrgent is set, 61 seconds has an odd second count and draws at 0.4 alpha,
            // while 60 draws at full alpha.
            Text(
                text =
                    remainingMillis.toComponents { hours, minutes, seconds, _ ->
                        "%02d:%02d:%02d".format(hours, minutes, seconds)
                    },
                // When urgent, the timer blinks every other second
                modifier =
                    Modifier
                        .alpha(if (isUrgent && remainingMillis.inWholeSeconds % 2 == 1L) 0.4f else 1f)
                        .padding(bottom = 2.dp)
                        .align(Alignment.BottomCenter),
                color = LocalEchoColors.current.error,
                style = LocalEchoTypography.current.labelPromo14
            )
        }
    }
}
