/*
 * Puts the offset back at its starting position at once, with no animation; snapTo also stops any
 * running animation.
 */
package ai.echo.core.ui.component

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset

suspend fun animateToInitialOffset(
    offsetState: Animatable<Offset, AnimationVector2D>,
    initialOffset: Offset,
) {
    offsetState.snapTo(initialOffset)
}
