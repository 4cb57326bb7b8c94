// Not a library: the minifier's name r_2 for material3's IconKt. b is Icon(ImageVector, ...)
// (Icon-ww6aTOc), called with the composer and masks written out.
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class r_2 {
    private r_2() {
    }

    /** Icon(ImageVector, contentDescription, modifier, tint) */
    public static void b(ImageVector imageVector, String contentDescription, Modifier modifier, long tint, Composer composer,
            int changed, int defaults) {
        r_2Composables.icon(imageVector, contentDescription, modifier, tint, composer, changed, defaults);
    }
}
