/*
 * Captures an enabled flag, a Function1 click callback, a modifier, a selected flag and an
 * interaction source, and forwards them to o.G with the Composer passed to invoke.
 */
package app.discover;

public final class SwitchLambda implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final boolean selected;
    public final kotlin.jvm.functions.Function1 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final androidx.compose.foundation.interaction.MutableInteractionSource interactionSource;

    /**
     * The argument order puts onClick and modifier between enabled and selected, and invoke uses a
     * fixed flag instead of the final int.
     */
    public SwitchLambda(boolean enabled, kotlin.jvm.functions.Function1 onClick, androidx.compose.ui.Modifier modifier, boolean selected, androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, int defaultFlags) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.selected = selected;
        this.interactionSource = interactionSource;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
        ((Integer) o2).getClass();
        // The flag word is always the constant 1 passed through v_2.d0, whatever the construction
        // arguments were.
        int changed = androidx.compose.runtime.v_2.d0(1);
        boolean selected = this.selected;
        androidx.compose.foundation.interaction.MutableInteractionSource interactionSource = this.interactionSource;
        com.google.android.gms.internal.play_billing.o.G(this.enabled, this.onClick, this.modifier, selected, interactionSource, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
