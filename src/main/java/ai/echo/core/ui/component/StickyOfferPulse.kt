package ai.echo.core.ui.component

import androidx.compose.animation.core.Animatable
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Runs forever: wait, grow, wiggle three times, then settle rotation and scale back together.
suspend fun pulseSticky(scale: Animatable<Float, *>, rotation: Animatable<Float, *>) {
    while (true) {
        delay(1.seconds)
        scale.animateTo(1.2f)
        repeat(3) {
            // Each swing takes the current value to the opposite side, so the loop ends tilted at
            // -6.
            rotation.animateTo(6f)
            rotation.animateTo(-6f)
        }
        // Both resets run in parallel and this block waits for both, so the next one-second delay
        // only starts once rotation and scale are at rest.
        coroutineScope {
            launch { rotation.animateTo(0f) }
            launch { scale.animateTo(1f) }
        }
    }
}
