/*
 * Stores every value passed to it in one mutable state, for use as a text field's change callback.
 */
package ai.echo.core.ui.component

import androidx.compose.runtime.MutableState

/**
 * A text field's onValueChange that keeps its value in a state: each new TextFieldValue is written
 * to [state]. [kind] is the number of the decompiled lambda's case; this is case 1, the setter.
 */
class TextFieldValueSetter(
    private val state: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * Writing the state makes everything that reads it recompose with the new value.
     */
    override fun invoke(value: Any?) {
        state.value = value
    }
}
