/*
 * Re-runs one of three composables chosen by variant. Variant 0 calls PurchaseSheet with a
 * Function0, variant 1 calls PointerRow with an item and a Modifier, and any other variant calls
 * ScreenContent.Content with a ScreenState. $content holds whichever of these the variant expects.
 */
package ai.echo.core.ui.component;

public final class SwitchableContentLambda2 implements kotlin.jvm.functions.Function2 {
    public final int variant;
    /**
     * For variant 1 this is the item passed to PointerRow. For the other variants it is a mask
     * that gets bit 0 set before going through d0.
     */
    public final int $item$inlined;
    public final Object $content;

    /**
     * Fixes variant 1 and stores the Modifier in $content.
     */
    public SwitchableContentLambda2(int item, int changed, androidx.compose.ui.Modifier modifier) {
        this.variant = 1;
        this.$item$inlined = item;
        this.$content = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) composerArg;
        Integer changedFlags = (Integer) changedArg;
        switch (variant) {
            case 0:
                {
                    // Variants 0 and default read the flags with intValue, and variant 1 uses
                    // getClass; either way a null flags value throws.
                    changedFlags.intValue();
                    int changed = androidx.compose.runtime.v_2.d0(this.$item$inlined | 1);
                    PaywallDialogsKt.PurchaseSheet((kotlin.jvm.functions.Function0) this.$content, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    changedFlags.getClass();
                    // Here the mask is the constant 1, because $item$inlined holds the item rather
                    // than a mask.
                    int changed = androidx.compose.runtime.v_2.d0(1);
                    ai.echo.feature.settings.SettingsComponents.PointerRow(this.$item$inlined, (androidx.compose.ui.Modifier) this.$content, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    changedFlags.intValue();
                    int changed = androidx.compose.runtime.v_2.d0(this.$item$inlined | 1);
                    screens.ScreenContent.Content((screens.ScreenState) this.$content, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }

    /**
     * The generic constructor takes content first, then item, then variant. The variant must match
     * what $content holds.
     */
    public SwitchableContentLambda2(Object content, int item, int variant) {
        this.variant = variant;
        this.$content = content;
        this.$item$inlined = item;
    }
}
