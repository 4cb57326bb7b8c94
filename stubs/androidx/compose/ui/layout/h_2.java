// Not a library: the minifier's name h_2 for ContentScale.Companion; each static field is the real
// content scale. R8 named the companion's fields that survived shrinking in their declared order
// after one leading field: b Crop, c Fit, d Inside, e None, f FillBounds (FillHeight and FillWidth
// are used by nothing in the app and were removed).
package androidx.compose.ui.layout;

/**
 * Defines only Crop and FillBounds, not Fit, Inside or None.
 */
public final class h_2 {
    private h_2() {
    }

    /** ContentScale.Crop */
    public static final ContentScale b = ContentScale.Companion.getCrop();
    /** ContentScale.FillBounds */
    public static final ContentScale f = ContentScale.Companion.getFillBounds();
}
