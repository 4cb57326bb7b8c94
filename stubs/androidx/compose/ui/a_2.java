// Not a library: the minifier's name a_2 for ui's ComposedModifierKt; each member hands on to the
// real function.
package androidx.compose.ui;

import androidx.compose.runtime.Composer;

public final class a_2 {
    private a_2() {
    }

    /** materializeModifier: resolves composed modifiers for a layout node (the Layout inline's call) */
    public static Modifier c(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
