// Not a library: the minifier's name g for Compose's TextDecoration, as a holder of its companion's values.
package androidx.compose.ui.text.style;

public final class g {
    /** TextDecoration.Underline */
    public static final TextDecoration c = TextDecoration.Companion.getUnderline();

    /** TextDecoration.LineThrough */
    public static final TextDecoration d = TextDecoration.Companion.getLineThrough();

    private g() {
    }
}
