/*
 * Captures every argument of a SelectableList call so that it can be run again with another
 * composer. invoke checks the incoming flags Integer but does not read it. It forwards items,
 * plan, both booleans, the Function1 and the Modifier, then two masks: $changed with bit 0 set
 * through d0, and $changed1 as stored.
 */
package ai.echo.core.ui.component;

import java.util.List;

public final class SelectableListContentLambda implements kotlin.jvm.functions.Function2 {
    public final List $items;
    /**
     * Holds the SubscriptionPlan argument, which is forwarded in second position.
     */
    public final plans.SubscriptionPlan $layout;
    public final boolean $enabled$inlined;
    public final boolean $selected$inlined;
    public final kotlin.jvm.functions.Function1 $onSelect$inlined;
    public final androidx.compose.ui.Modifier $modifier$inlined;
    public final int $changed;
    public final int $changed1;

    public SelectableListContentLambda(
        List items, plans.SubscriptionPlan subscriptionPlan, boolean enabled, boolean selected,
        kotlin.jvm.functions.Function1 onSelect, androidx.compose.ui.Modifier modifier, int changed, int changed1
    ) {
        this.$items = items;
        this.$layout = subscriptionPlan;
        this.$enabled$inlined = enabled;
        this.$selected$inlined = selected;
        this.$onSelect$inlined = onSelect;
        this.$modifier$inlined = modifier;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is forced on, so a stored mask of 2 becomes 3.
        int changed = androidx.compose.runtime.v_2.d0(this.$changed | 1);
        androidx.compose.ui.Modifier modifier = this.$modifier$inlined;
        int changed1 = this.$changed1;
        // The two booleans sit next to each other, so swapping them would compile but change
        // behaviour.
        PaywallComponents.SelectableList(this.$items, this.$layout, this.$enabled$inlined, this.$selected$inlined, this.$onSelect$inlined, modifier, composer, changed, changed1);
        return kotlin.Unit.INSTANCE;
    }
}
