// Not a library: the minifier's name i_2 for Compose's AnnotationSpan (Html.android.kt), the span that the
// HTML tag handler (l_2.a_4) sets for each attribute of an <annotation> tag: a is its key, b its value.
// The library's own class is package-private (app code cannot test for it), so this is its copy, made by
// the copy of the tag handler in l_2.
package androidx.compose.ui.text;

public final class i_2 {
    /** AnnotationSpan.key */
    public final String a;

    /** AnnotationSpan.value */
    public final String b;

    public i_2(String key, String value) {
        this.a = key;
        this.b = value;
    }
}
