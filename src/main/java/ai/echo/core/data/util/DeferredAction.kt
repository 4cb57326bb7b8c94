/*
 * A button callback that dispatches on kind only when invoked, so target and arg stay untyped
 * until then.
 */
package ai.echo.core.data.util

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

/**
 * An action built for a button, its kind picking what it does with [target] and [arg]. Kind 13 is
 * the pro-key dialog's confirm (TextFieldRowContent's settings row): hands the field's text, as
 * typed, to target. The other kinds its callers build are not written yet.
 */
class DeferredAction(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val arg: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            // Reads the field's text at click time, not at construction, so the latest typing is
            // sent. target must be a (String) -> Unit and arg a MutableState of TextFieldValue.
            13 -> (target as (String) -> Unit).invoke((arg as MutableState<TextFieldValue>).value.text)
            else -> throw UnsupportedOperationException("DeferredAction kind $kind")
        }
    }
}
