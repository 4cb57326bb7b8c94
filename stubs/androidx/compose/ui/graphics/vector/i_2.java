// Not a library: the minifier's name i_2 for Compose's PathNode.Close; c is its instance.
package androidx.compose.ui.graphics.vector;

public final class i_2 {
    /** PathNode.Close */
    public static final PathNode.Close c = PathNode.Close.INSTANCE;

    private i_2() {
    }
}
