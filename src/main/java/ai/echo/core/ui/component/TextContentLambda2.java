/*
 * Re-runs one of two composables with the same captured text, click callback and Modifier. Variant
 * 0 calls LinkButton, and any other variant calls ComposeHelpers.LabeledChip. Both take the mask
 * first, then the composer, Modifier, callback and text.
 */
package ai.echo.core.ui.component;

public final class TextContentLambda2 implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final String $text;
    public final kotlin.jvm.functions.Function0 $onClick;
    public final androidx.compose.ui.Modifier $modifier;
    public final int $changed;

    public TextContentLambda2(String text, kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.$text = text;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        // The composer must be a j_2, and the flags Integer that follows is only checked, never
        // read.
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) composerArg;
        ((Integer) changedArg).getClass();
        switch (variant) {
            case 0:
                {
                    // Bit 0 is forced on the stored mask before d0, so 0 becomes 1. Both branches
                    // do the same.
                    int changed = androidx.compose.runtime.v_2.d0(this.$changed | 1);
                    PaywallComponents.LinkButton(changed, composer, this.$modifier, this.$onClick, this.$text);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    int changed = androidx.compose.runtime.v_2.d0(this.$changed | 1);
                    app.ui.compose.ComposeHelpers.LabeledChip(changed, composer, this.$modifier, this.$onClick, this.$text);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
