/*
 * Accumulates vertical drag, scaled to a third, in a float ref shared by two callbacks passed to
 * a0.h. The second callback calls onDismiss only when the downward total exceeds 100dp, then
 * resets the total.
 */
package ai.echo.feature.chat.component

import androidx.compose.foundation.gestures.a0
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref
import kotlin.math.max

suspend fun PointerInputScope.dismissOnSwipe(onDismiss: () -> Unit) {
    // Shared by both callbacks: the first adds to it, and the second reads it and clears it.
    val currentDrag = Ref.FloatRef()
    a0.h(
        this,
        { _, dragAmount ->
            // Accumulate the vertical drag distance
            currentDrag.element += dragAmount.y / 3f
        },
        {
            // Dismiss once the drag has passed the threshold
            if (max(currentDrag.element, 0f) > 100.dp.toPx()) {
                // For example, a 360px downward drag adds 120, which exceeds 100dp at density 1
                // (100px); a net upward drag clamps to 0 and never dismisses.
                onDismiss()
            }
            // Cleared whether or not dismissal fired, so the next drag starts from zero.
            currentDrag.element = 0f
        }
    )
}
