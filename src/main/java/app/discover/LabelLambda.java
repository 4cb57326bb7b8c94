/*
 * Captures the arguments of one NavigationItems.NavItemContainer call, namely a modifier, two
 * colors, WindowInsets padding and content, so the call can be repeated with the Composer passed
 * to invoke.
 */
package app.discover;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.internal.a_2;

public final class LabelLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final long backgroundColor;
    public final long borderColor;
    public final WindowInsets contentPadding;
    public final a_2 content;
    public final int changedFlags;

    public LabelLambda(androidx.compose.ui.Modifier modifier, long backgroundColor, long borderColor, WindowInsets contentPadding, a_2 content, int changedFlags) {
        this.modifier = modifier;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.contentPadding = contentPadding;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Integer) o2).getClass();
        // The stored changedFlags gets its low bit forced on before v_2.d0; no default-flag word
        // is passed for this call.
        int changed = androidx.compose.runtime.v_2.d0(this.changedFlags | 1);
        a_2 content = this.content;
        NavigationItems.NavItemContainer(this.modifier, this.backgroundColor, this.borderColor, this.contentPadding, content, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
