// Not a library: the minifier's name j_2 for material3's ContentColorKt; a is LocalContentColor.
package androidx.compose.material3;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.graphics.Color;

public final class j_2 {
    /** LocalContentColor */
    public static final ProvidableCompositionLocal<Color> a = ContentColorKt.getLocalContentColor();

    private j_2() {
    }
}
