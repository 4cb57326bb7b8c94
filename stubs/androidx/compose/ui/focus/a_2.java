// Not a library: the minifier's name a_2 for ui's focus modifier functions; each member hands on to
// the real function.
package androidx.compose.ui.focus;

import androidx.compose.ui.Modifier;

public final class a_2 {
    private a_2() {
    }

    /** Modifier.focusRequester(focusRequester), on the empty Modifier */
    public static Modifier f(FocusRequester focusRequester) {
        return FocusRequesterModifierKt.focusRequester(Modifier.Companion, focusRequester);
    }
}
