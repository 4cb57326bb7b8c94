/*
 * Offers one static helper that writes a Boolean into a MutableState; the write notifies readers
 * exactly as assigning value would.
 */
package ai.echo.core.ui.component;

import androidx.compose.runtime.MutableState;

/** R8's outlined state write that the decompiled callbacks call: state.value = value. */
public final class MessageOrPaywallContent {
    private MessageOrPaywallContent() {
    }

    public static void setBooleanState(MutableState<Boolean> state, boolean value) {
        state.setValue(value);
    }
}
