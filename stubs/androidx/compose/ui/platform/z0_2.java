// Not a library: the minifier's name z0_2 for ui's CompositionLocalsKt; each static field is the
// real composition local.
package androidx.compose.ui.platform;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.unit.Density;

public final class z0_2 {
    private z0_2() {
    }

    /** LocalDensity */
    public static final ProvidableCompositionLocal<Density> f = CompositionLocalsKt.getLocalDensity();
}
