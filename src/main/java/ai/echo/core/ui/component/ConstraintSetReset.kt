/*
 * No-argument callback that flips a shared Boolean state and then sets flag d on the held
 * constraint set.
 */
package ai.echo.core.ui.component

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.j_2
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.*
import androidx.constraintlayout.compose.*

private class ConstraintSetReset(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: j_2,
) : Lambda<Unit>(0), () -> Unit {
    // The Boolean's value itself never matters; only its change from one call to the next does.
    override fun invoke() {
        // Toggling the state forces a remeasure.
        remeasureRequesterState.value = remeasureRequesterState.value.not()
        constraintSet.d = true
    }
}
