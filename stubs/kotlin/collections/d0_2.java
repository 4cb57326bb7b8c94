// Not a library: the minifier's name d0_2 for Kotlin's collection functions (CollectionsKt) that the
// decompiled code calls; G is first(list), which throws on an empty list.
package kotlin.collections;

import java.util.List;

public final class d0_2 {
    private d0_2() {
    }

    /** first */
    public static <T> T G(List<? extends T> list) {
        return CollectionsKt.first(list);
    }
}
