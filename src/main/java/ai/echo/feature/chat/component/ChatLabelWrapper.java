/*
 * A Function2 that renders ChatComponents.EmptyChatState and returns Unit. It uses the label, the
 * checked and enabled flags and the Modifier fixed at construction, plus the Composer from invoke.
 */
package ai.echo.feature.chat.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChatLabelWrapper implements Function2 {
    public final String label;
    public final boolean checked;
    public final boolean enabled;
    public final Modifier modifier;

    public ChatLabelWrapper(String label, boolean checked, boolean enabled, Modifier modifier, int unused) {
        this.label = label;
        this.checked = checked;
        this.enabled = enabled;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The last argument is d0 of the constant 1; the int received by invoke does not affect
        // it.
        int changedFlags = androidx.compose.runtime.v_2.d0(1);
        boolean enabled = this.enabled;
        Modifier modifier = this.modifier;
        ChatComponents.EmptyChatState(this.label, this.checked, enabled, modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
