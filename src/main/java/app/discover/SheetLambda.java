/*
 * Captures the arguments of one Dialog call on a ButtonVariants instance, namely an enabled flag,
 * a dismiss callback, a modifier, a long offset, PopupProperties and content, so the call can be
 * repeated with the Composer passed to invoke.
 */
package app.discover;

import androidx.compose.runtime.internal.a_2;

public final class SheetLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final androidx.compose.ui.Modifier modifier;
    public final ButtonVariants state;
    public final long offset;
    public final androidx.compose.ui.window.PopupProperties properties;
    public final a_2 content;
    public final int changedFlags;
    public final int defaultFlags;
    public final boolean enabled;

    /**
     * The ButtonVariants receiver comes first and enabled second; both flag ints are stored raw.
     */
    public SheetLambda(ButtonVariants state, boolean enabled, kotlin.jvm.functions.Function0 onDismiss, androidx.compose.ui.Modifier modifier, long offset,
                       androidx.compose.ui.window.PopupProperties properties, a_2 content, int changedFlags, int defaultFlags) {
        this.state = state;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.offset = offset;
        this.properties = properties;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
        ((Integer) o2).getClass();
        // The low bit of changedFlags is forced on before v_2.d0, and defaultFlags passes through
        // unchanged as the last argument.
        int changed = androidx.compose.runtime.v_2.d0(this.changedFlags | 1);
        a_2 content = this.content;
        int defaultFlags = this.defaultFlags;
        this.state.Dialog(this.enabled, this.onDismiss, this.modifier, this.offset, this.properties, content, composer, changed, defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
