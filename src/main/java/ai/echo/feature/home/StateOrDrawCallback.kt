/*
 * Acts as a state setter or a draw call, chosen by index. Index 0 stores a DpSize into the
 * MutableState, and any other index fills the DrawScope with the Brush.
 */
package ai.echo.feature.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.DpSize

class StateOrDrawCallback(
    private val index: Int,
    private val state: Any,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> (state as MutableState<DpSize>).value = value as DpSize
            else -> (value as DrawScope).drawRect(brush = state as Brush)
        }
    }
}
