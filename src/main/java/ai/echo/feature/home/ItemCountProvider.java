/*
 * Returns a count from the captured list as a boxed Integer, chosen by variant.
 */
package ai.echo.feature.home;

import di.Function0;

import java.util.List;

public final class ItemCountProvider implements Function0 {
    public final /* synthetic */ int variant;
    public final /* synthetic */ List list;

    public ItemCountProvider(int variant, List list) {
        this.variant = variant;
        this.list = list;
    }

    @Override // di.Function0
    public final Object invoke() {
        // Example: a three-item list yields 4 for variant 0 and 3 for any other variant; an empty
        // list yields 1 and 0.
        switch (this.variant) {
            case 0:
                // One extra slot beyond the list items.
                return Integer.valueOf(this.list.size() + 1);
            default:
                return Integer.valueOf(this.list.size());
        }
    }
}
