/*
 * One wrapper class serves three ButtonVariants calls, chosen by the flags field: 0 runs Button, 1
 * runs ButtonWithDefaults and any other value runs LeadingIconButton. The content field is typed
 * Object because it holds a PaddingValuesImpl for the first two calls and a Function2 for the
 * third. The flags value and the constructor used must agree, or invoke fails with a cast error.
 */
package app.discover;

import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.runtime.internal.a_2;
import androidx.compose.ui.graphics.Shape;

public final class MultiLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the branch in invoke; the first constructor sets it to 2, and the second takes it
     * from the caller.
     */
    public final int flags;
    public final ButtonVariants state;
    public final kotlin.jvm.functions.Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final Shape shape;
    public final ButtonColors colors;
    public final androidx.compose.foundation.interaction.MutableInteractionSource interactionSource;
    public final boolean enabled;
    /**
     * Holds a PaddingValuesImpl or a Function2, depending on flags.
     */
    public final Object content;
    public final kotlin.jvm.functions.Function3 icon;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Fixes flags to 2, so invoke always reaches the LeadingIconButton branch, where content is
     * cast back to Function2 and icon to a_2. The a_2 icon is kept in the Function3 field.
     */
    public MultiLambda(ButtonVariants state, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function2 content, a_2 icon, androidx.compose.ui.Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, int changedFlags, int defaultFlags) {
        this.flags = 2;
        this.state = state;
        this.onClick = onClick;
        this.content = content;
        this.icon = icon;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Callers must pass flags 0 or 1 here, because those branches cast content to
     * PaddingValuesImpl; with 2 or more, invoke casts the padding to Function2 and throws. With
     * flags 1, invoke calls ButtonWithDefaults with this padding and icon.
     */
    public MultiLambda(ButtonVariants state, kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, PaddingValuesImpl content, androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, kotlin.jvm.functions.Function3 icon, int changedFlags, int defaultFlags, int flags) {
        this.flags = flags;
        this.state = state;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = colors;
        this.content = content;
        this.interactionSource = interactionSource;
        this.icon = icon;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // Each branch checks that the second argument is a non-null Integer, forces the low bit of
        // changedFlags before v_2.d0 and passes defaultFlags on as stored.
        switch (this.flags) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
                ((Integer) o2).getClass();
                int changed = androidx.compose.runtime.v_2.d0(this.changedFlags | 1);
                kotlin.jvm.functions.Function3 icon = this.icon;
                int defaultFlags = this.defaultFlags;
                // Button and ButtonWithDefaults take the same argument list; only the method
                // called differs.
                this.state.Button(this.onClick, this.modifier, this.enabled, this.shape, this.colors, (PaddingValuesImpl) this.content, this.interactionSource, icon, composer, changed, defaultFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
                ((Integer) o2).getClass();
                int changed = androidx.compose.runtime.v_2.d0(this.changedFlags | 1);
                kotlin.jvm.functions.Function3 icon = this.icon;
                int defaultFlags = this.defaultFlags;
                this.state.ButtonWithDefaults(this.onClick, this.modifier, this.enabled, this.shape, this.colors, (PaddingValuesImpl) this.content, this.interactionSource, icon, composer, changed, defaultFlags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
                ((Integer) o2).getClass();
                int changed = androidx.compose.runtime.v_2.d0(this.changedFlags | 1);
                a_2 icon = (a_2) this.icon;
                androidx.compose.foundation.interaction.MutableInteractionSource interactionSource = this.interactionSource;
                int defaultFlags = this.defaultFlags;
                // Argument order differs from the other two branches: content and icon come right
                // after onClick, and no padding is passed.
                this.state.LeadingIconButton(this.onClick, (kotlin.jvm.functions.Function2) this.content, icon, this.modifier, this.enabled, this.shape, this.colors, interactionSource, composer, changed, defaultFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
