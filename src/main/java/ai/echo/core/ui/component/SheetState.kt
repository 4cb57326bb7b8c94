/*
 * Holds a bottom sheet's visibility as a Boolean swipe state built once in init from the given
 * density and animation specs. isVisible reads that state's current value, and hide suspends while
 * c_2.d drives it to false. confirmValueChange is handed straight to f_2 along with
 * skipPartiallyExpanded.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
package ai.echo.core.ui.component

import ai.echo.core.database.dao.DensityLambda
import androidx.compose.animation.core.o0_2
import androidx.compose.animation.core.s
import androidx.compose.foundation.gestures.c_2
import androidx.compose.foundation.gestures.f_2
import androidx.compose.animation.SplineBasedFloatDecayAnimationSpec
import androidx.compose.ui.unit.Density
import androidx.compose.foundation.gestures.g
import androidx.compose.ui.unit.dp

public class SheetState(
    skipPartiallyExpanded: Boolean,
    density: Density,
    confirmValueChange: (Boolean) -> Boolean,
) {
    public val swipeState: f_2<Boolean>

    public val isVisible: Boolean get() {
        // The stored value is cast to Boolean, so any other value throws ClassCastException.
        return swipeState.g.value as Boolean
    }

    // Animates the sheet to the hidden (false) state.
    public suspend fun hide() {
        c_2.d(swipeState, false)
    }

    init {
        val anim1 = o0_2(7, null)
        val anim2 = SplineBasedFloatDecayAnimationSpec(density)
        val spec = s(anim2)
        // The third argument computes 125.dp in pixels with the given density; at density 2.0 that
        // is 250 px.
        swipeState = f_2(skipPartiallyExpanded, DensityLambda(2, density) as (Float) -> Float, { with(density) { 125.dp.toPx() } }, anim1, spec, confirmValueChange)
    }
}
