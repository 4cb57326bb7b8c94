/*
 * Captures the arguments of one Logger.Scaffold call so the call can be repeated later with
 * whatever Composer is passed to invoke. Each invoke rebuilds the changed flags from the stored
 * value and passes every other field through unchanged.
 */
package app.discover;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.internal.a_2;
import common.Logger;

public final class ComposableButtonLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final a_2 leadingContent;
    public final a_2 trailingContent;
    public final long containerColor;
    public final long contentColor;
    public final WindowInsets padding;
    public final a_2 textContent;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Fields are final and set once here; the flag ints are kept raw and only adjusted in invoke.
     */
    public ComposableButtonLambda(androidx.compose.ui.Modifier modifier, a_2 leadingContent, a_2 trailingContent, long containerColor, long contentColor, WindowInsets padding, a_2 textContent, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.padding = padding;
        this.textContent = textContent;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // The first argument must be a Composer and the second a non-null Integer, or the cast or
        // the getClass call throws; the integer's value is not used.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
        ((Integer) o2).getClass();
        // The low bit is forced on before v_2.d0 runs, so a stored changedFlags of 0 goes in as 1;
        // defaultFlags is passed on as stored.
        int changed = androidx.compose.runtime.v_2.d0(this.changedFlags | 1);
        a_2 textContent = this.textContent;
        int defaultFlags = this.defaultFlags;
        Logger.Scaffold(this.modifier, this.leadingContent, this.trailingContent, this.containerColor, this.contentColor, this.padding, textContent, composer, changed, defaultFlags);
        // The return value is always the shared kotlin.Unit.INSTANCE instance; the result of the lambda is
        // never used for anything else.
        return kotlin.Unit.INSTANCE;
    }
}
