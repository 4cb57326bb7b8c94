// Not a library: the minifier's name q_2 for foundation's BoxScopeInstance; a is its INSTANCE.
package androidx.compose.foundation.layout;

public final class q_2 {
    /** BoxScopeInstance */
    public static final BoxScopeInstance a = BoxScopeInstance.INSTANCE;

    private q_2() {
    }
}
