// Not a library: the minifier's name w_2 for material3's ProgressIndicatorKt. a is the indeterminate
// CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap)
// (CircularProgressIndicator-LxG7B9w), called with the composer and masks written out.
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class w_2 {
    private w_2() {
    }

    /** CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap) */
    public static void a(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, Composer composer,
            int changed, int defaults) {
        w_2Composables.circularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap, composer, changed, defaults);
    }

    /** The same, for Kotlin callers that write the stroke width as an Int literal. */
    public static void a(Modifier modifier, long color, int strokeWidth, long trackColor, int strokeCap, Composer composer,
            int changed, int defaults) {
        a(modifier, color, (float) strokeWidth, trackColor, strokeCap, composer, changed, defaults);
    }
}
