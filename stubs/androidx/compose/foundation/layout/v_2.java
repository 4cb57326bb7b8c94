// Not a library: the minifier's name v_2 for foundation's ColumnScopeInstance; a is its INSTANCE.
package androidx.compose.foundation.layout;

public final class v_2 {
    /** ColumnScopeInstance */
    public static final ColumnScopeInstance a = ColumnScopeInstance.INSTANCE;

    private v_2() {
    }
}
