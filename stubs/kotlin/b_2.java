// Not a library: the minifier's name b_2 for Kotlin's Result functions (ResultKt); a is
// createFailure(exception), the failure value that runCatching returns.
package kotlin;

public final class b_2 {
    private b_2() {
    }

    /** createFailure */
    public static Object a(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
