/*
 * Captures the arguments of one TextButton call on a ButtonVariants instance, including ChipColors
 * colors and PaddingValuesImpl padding, so the call can be repeated with the Composer passed to
 * invoke.
 */
package app.discover;

import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.runtime.internal.a_2;

public final class FieldLambda implements kotlin.jvm.functions.Function2 {
    public final ButtonVariants state;
    public final a_2 content;
    public final kotlin.jvm.functions.Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final a_2 shape;
    public final ChipColors colors;
    public final PaddingValuesImpl contentPadding;
    public final androidx.compose.foundation.interaction.MutableInteractionSource interactionSource;
    public final int changedFlags;
    public final boolean enabled;

    /**
     * The argument order puts enabled sixth, between shape and colors, which differs from the
     * field order.
     */
    public FieldLambda(ButtonVariants state, a_2 content, kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, a_2 shape, boolean enabled, ChipColors colors, PaddingValuesImpl contentPadding, androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, int flags, int changedFlags) {
        this.state = state;
        this.content = content;
        this.onClick = onClick;
        this.modifier = modifier;
        this.shape = shape;
        this.enabled = enabled;
        this.colors = colors;
        this.contentPadding = contentPadding;
        this.interactionSource = interactionSource;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Integer) o2).getClass();
        // The first flag word is the fixed constant 3079 passed through v_2.d0, not a stored
        // value, so it is the same on every invoke. The stored changedFlags goes in the last
        // argument slot instead.
        int changed = androidx.compose.runtime.v_2.d0(3079);
        a_2 content = this.content;
        androidx.compose.foundation.interaction.MutableInteractionSource interactionSource = this.interactionSource;
        int changedFlags = this.changedFlags;
        // TextButton receives content, onClick, modifier, shape, enabled, colors, padding and
        // interaction source in that order, followed by the composer and both flag ints.
        this.state.TextButton(content, this.onClick, this.modifier, this.shape, this.enabled, this.colors, this.contentPadding, interactionSource, composer, changed, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
