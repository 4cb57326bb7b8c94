/*
 * Flips the boolean state on each call, so readers of that state are invalidated, and sets
 * constraintSet.d to true.
 */
package ai.echo.feature.attachment

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.j_2

class ImageAttachmentConstraintRemeasureLambda(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: j_2
) : () -> Unit {
    override fun invoke() {
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.d = true
    }
}
