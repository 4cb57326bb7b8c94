/*
 * Captures the arguments of one DefaultLeadingIconButton call on a ButtonVariants instance, so the
 * call can be repeated with the Composer passed to invoke. These are a Function0 callback, two a_2
 * values, a modifier, an enabled flag, a shape, ButtonColors and an interaction source.
 */
package app.discover;

import androidx.compose.runtime.internal.a_2;
import androidx.compose.ui.graphics.Shape;

public final class TextFieldLambda implements kotlin.jvm.functions.Function2 {
    public final ButtonVariants state;
    public final kotlin.jvm.functions.Function0 onValueChange;
    public final a_2 label;
    public final a_2 placeholder;
    public final androidx.compose.ui.Modifier modifier;
    public final Shape shape;
    public final ButtonColors colors;
    public final androidx.compose.foundation.interaction.MutableInteractionSource interactionSource;
    public final boolean enabled;

    /**
     * The field named onValueChange is a Function0 and goes in the first argument slot; invoke
     * does not use the final int.
     */
    public TextFieldLambda(ButtonVariants state, kotlin.jvm.functions.Function0 onValueChange, a_2 label, a_2 placeholder, androidx.compose.ui.Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, int x) {
        this.state = state;
        this.onValueChange = onValueChange;
        this.label = label;
        this.placeholder = placeholder;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = colors;
        this.interactionSource = interactionSource;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Integer) o2).getClass();
        // The flag word is the fixed 433 passed through v_2.d0, so it is identical on every
        // invoke, and no default-flag word is passed.
        int changed = androidx.compose.runtime.v_2.d0(433);
        a_2 label = this.label;
        a_2 placeholder = this.placeholder;
        ButtonColors colors = this.colors;
        androidx.compose.foundation.interaction.MutableInteractionSource interactionSource = this.interactionSource;
        this.state.DefaultLeadingIconButton(this.onValueChange, label, placeholder, this.modifier, this.enabled, this.shape, colors, interactionSource, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
