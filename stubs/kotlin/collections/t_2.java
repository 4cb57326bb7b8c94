// Not a library: the minifier's name t_2 for Kotlin's collection functions (CollectionsKt); c is
// listOf(element), a one-element list.
package kotlin.collections;

import java.util.List;

public final class t_2 {
    private t_2() {
    }

    /** listOf(element) */
    public static <T> List<T> c(T element) {
        return CollectionsKt.listOf(element);
    }
}
