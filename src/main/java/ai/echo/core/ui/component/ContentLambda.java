/*
 * Implements Function2 and calls one of three paywall text composables, chosen by kind. Kind 0
 * calls StatusText and kind 1 calls SectionTitle, both with the captured string; any other kind
 * calls LabeledText with a LabelContent. content is stored as Object and cast back in invoke, so
 * its runtime type must match the kind.
 */
package ai.echo.core.ui.component;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import platform.LabelContent;

public final class ContentLambda implements Function2 {
    public final int kind;
    public final Object content;
    public final androidx.compose.ui.Modifier modifier;

    /**
     * With this constructor, kind should be 0 or 1. Any other value routes to the default branch,
     * which casts content to LabelContent.
     */
    public ContentLambda(String str, androidx.compose.ui.Modifier modifier, int i, int kind) {
        this.kind = kind;
        this.content = str;
        this.modifier = modifier;
    }

    /**
     * Fixes kind to 2, which lands in the default branch and casts content back to LabelContent.
     * The int is not kept.
     */
    public ContentLambda(androidx.compose.ui.Modifier modifier, LabelContent content, int i) {
        this.kind = 2;
        this.modifier = modifier;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer p = (Composer) obj;
        ((Number) obj2).intValue();
        switch (kind) {
            case 0:
                int changed = androidx.compose.runtime.v_2.d0(1);
                PaywallComponentsKt.StatusText((String) content, modifier, p, changed);
                return Unit.INSTANCE;
            case 1:
                int changed2 = androidx.compose.runtime.v_2.d0(1);
                PaywallDialogsKt.SectionTitle((String) content, modifier, p, changed2);
                return Unit.INSTANCE;
            default:
                int changed3 = androidx.compose.runtime.v_2.d0(1);
                PaywallComponentsKt.LabeledText(modifier, (LabelContent) content, p, changed3);
                return Unit.INSTANCE;
        }
    }
}
