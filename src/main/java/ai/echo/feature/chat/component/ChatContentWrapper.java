/*
 * A Function2 that renders ChatComponents.AnimatedDialog with the expanded flag, click callback,
 * Modifier and a_2 content captured at construction. It forwards the Composer it is invoked with
 * and two stored int flag values.
 */
package ai.echo.feature.chat.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChatContentWrapper implements Function2 {
    public final boolean expanded;
    public final Function0 onClick;
    public final Modifier modifier;
    public final androidx.compose.runtime.internal.a_2 content;
    public final int changedFlags;
    public final int defaultFlags;

    public ChatContentWrapper(boolean expanded, Function0 onClick, Modifier modifier,
                               androidx.compose.runtime.internal.a_2 content, int changedFlags, int defaultFlags) {
        this.expanded = expanded;
        this.onClick = onClick;
        this.modifier = modifier;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The stored changedFlags has bit 1 forced on before d0: a stored 6 becomes 7, and a
        // stored 7 stays 7.
        int changedFlags = androidx.compose.runtime.v_2.d0(this.changedFlags | 1);
        androidx.compose.runtime.internal.a_2 content = this.content;
        // defaultFlags is forwarded unchanged as the last argument.
        int defaultFlags = this.defaultFlags;
        ChatComponents.AnimatedDialog(this.expanded, this.onClick, this.modifier, content, composer, changedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
