/*
 * Replays a header composable using the stored title, subtitle and modifier. Kind 0 calls
 * SectionSubheader, and any other kind calls SectionHeader.
 */
package ai.echo.core.ui.component;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextContent implements Function2 {
    public final int kind;
    public final String title;
    public final String subtitle;
    public final androidx.compose.ui.Modifier modifier;

    /**
     * Only kind, title, subtitle and modifier are kept; defaults does not affect invoke.
     */
    public TextContent(int defaults, int kind, androidx.compose.ui.Modifier modifier, String title, String subtitle) {
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
    }

    /**
     * Both branches pass v_2.d0(1) as the flags, built from the constant 1, and ignore the second
     * argument. Null strings are forwarded unchanged to the composable.
     */
    @Override
    public final Object invoke(Object var1, Object var2) {
        int kind = this.kind;
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) var1;
        switch (kind) {
            case 0: {
                int updated = androidx.compose.runtime.v_2.d0(1);
                String subtitle = this.subtitle;
                androidx.compose.ui.Modifier modifier = this.modifier;
                PaywallComponentsKt.SectionSubheader(this.title, subtitle, modifier, composer, updated);
                return Unit.INSTANCE;
            }
            default: {
                int updated = androidx.compose.runtime.v_2.d0(1);
                String subtitle = this.subtitle;
                androidx.compose.ui.Modifier modifier = this.modifier;
                PaywallComponentsKt.SectionHeader(this.title, subtitle, modifier, composer, updated);
                return Unit.INSTANCE;
            }
        }
    }
}
