// Not a library: the minifier's name u_2 for Kotlin's collection functions (CollectionsKt); i is
// listOf(vararg elements).
package kotlin.collections;

import java.util.List;

public final class u_2 {
    private u_2() {
    }

    /** listOf(vararg elements) */
    public static <T> List<T> i(T[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
