/*
 * Turns a MutableState into a one-argument callback: kind 0 ignores the argument and toggles the
 * state, and any other kind stores the argument.
 */
package ai.echo.core.ui.component

import androidx.compose.runtime.MutableState
import kotlinx.datetime.Clock

class PaywallStateSetter(
    private val state: MutableState<Any?>,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // Toggles between no timestamp and the current time
            0 -> state.value = if (state.value != null) null else Clock.System.now()
            else -> state.value = value
        }
    }
}
