/*
 * Renders a title and a subtitle with a modifier when invoked with a composer, choosing the layout
 * by kind. Kind 0 calls PaywallComponentsKt.TitledText, and any other kind calls
 * TextRowLayout.Layout, both with the same three stored values.
 */
package ai.echo.core.ui.component;

public final class TextComposable implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final String title;
    public final String subtitle;
    public final androidx.compose.ui.Modifier modifier;

    /**
     * str is the title and str2 the subtitle. i2, not i, selects the branch.
     */
    public TextComposable(String str, String str2, androidx.compose.ui.Modifier modifier, int i, int i2) {
        kind = i2;
        title = str;
        subtitle = str2;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        androidx.compose.runtime.Composer scope = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0: {
                // Kind 0 passes d0(385) and the other branch passes d0(3457). Each constant
                // belongs with its own target call.
                int updatedFlags = androidx.compose.runtime.v_2.d0(385);
                String subtitle = this.subtitle;
                androidx.compose.ui.Modifier modifier = this.modifier;
                PaywallComponentsKt.TitledText(title, subtitle, modifier, scope, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int updatedFlags = androidx.compose.runtime.v_2.d0(3457);
                String subtitle = this.subtitle;
                androidx.compose.ui.Modifier modifier = this.modifier;
                layout.TextRowLayout.Layout(title, subtitle, modifier, scope, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
