// Not a library: the minifier's name f_2 for a class that R8 filled with static functions of many
// files (ui-geometry, the app's own, Coil's ...). Here: b, ui-geometry's Offset(x, y), packed.
package android.support.v4.media.session;

import androidx.compose.ui.geometry.OffsetKt;

public final class f_2 {
    private f_2() {
    }

    /** Offset(x, y), packed */
    public static long b(float x, float y) {
        return OffsetKt.Offset(x, y);
    }
}
