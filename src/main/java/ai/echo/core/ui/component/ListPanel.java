/*
 * Holds an enabled flag, a list, a click callback and a long. When invoked with a composer, it
 * passes them in that order to PaywallComponentsKt.ItemList with d0(385).
 */
package ai.echo.core.ui.component;

import java.util.List;

public final class ListPanel implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final List items;
    public final kotlin.jvm.functions.Function0 onClick;
    public final long padding;

    public ListPanel(boolean z, List list, kotlin.jvm.functions.Function0 function0, long j, int i) {
        enabled = z;
        items = list;
        onClick = function0;
        padding = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer scope = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        int updatedFlags = androidx.compose.runtime.v_2.d0(385);
        kotlin.jvm.functions.Function0 onClick = this.onClick;
        long padding = this.padding;
        // The stored list reference is handed over on every call, so changes its owner makes to
        // that list appear on the next invoke.
        PaywallComponentsKt.ItemList(enabled, items, onClick, padding, scope, updatedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
