/*
 * Starts the speaking animation or resets it, depending on isPlaying.
 */
package ai.echo.core.ui.component

import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieCompositionResult

suspend fun playSpeakingAnimation(
    isPlaying: Boolean,
    lottieAnimatable: LottieAnimatable,
    actualSpeed: Float,
    composition: LottieCompositionResult,
) {
    if (isPlaying) {
        // Int.MAX_VALUE iterations repeat the animation at actualSpeed until the coroutine is
        // cancelled.
        lottieAnimatable.animate(
            composition = composition.value,
            iterations = Int.MAX_VALUE,
            speed = actualSpeed,
        )
    } else {
        // Jumps back to the first frame when not playing.
        lottieAnimatable.snapTo(progress = 0f)
    }
}
