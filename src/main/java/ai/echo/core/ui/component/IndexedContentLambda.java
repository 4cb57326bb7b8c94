/*
 * Captures start, end, index and a Modifier so that MessageWithDescription can be called again
 * with another composer. invoke checks the incoming flags Integer but does not read it. It always
 * passes the constant 1 through d0 as the mask.
 */
package ai.echo.core.ui.component;

public final class IndexedContentLambda implements kotlin.jvm.functions.Function2 {
    public final int $start$inlined;
    public final int $end$inlined;
    public final int $index$inlined;
    public final androidx.compose.ui.Modifier $modifier$inlined;

    public IndexedContentLambda(int start, int end, int index, androidx.compose.ui.Modifier modifier, int changed) {
        this.$start$inlined = start;
        this.$end$inlined = end;
        this.$index$inlined = index;
        this.$modifier$inlined = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) composerArg;
        ((Integer) changedArg).getClass();
        int changed = androidx.compose.runtime.v_2.d0(1);
        int index = this.$index$inlined;
        androidx.compose.ui.Modifier modifier = this.$modifier$inlined;
        // start, end and index are all ints, so the compiler would not catch a wrong order against
        // MessageWithDescription's parameters.
        PaywallComponentsKt.MessageWithDescription(this.$start$inlined, this.$end$inlined, index, modifier, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
