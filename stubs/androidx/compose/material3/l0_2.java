// Not a library: the minifier's name l0_2 for material3's SurfaceKt. a is the non-clickable
// Surface (Surface-T9BRK9s) as R8 left it: one of the two elevation arguments (always defaulted)
// was dropped, while the masks keep the real seven-parameter layout.
package androidx.compose.material3;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function2;

public final class l0_2 {
    private l0_2() {
    }

    /**
     * Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content);
     * the shadow elevation is not passed and always takes its default (mask bit 5).
     */
    public static void a(Modifier modifier, Shape shape, long color, long contentColor, float tonalElevation, BorderStroke border,
            Function2<? super Composer, ? super Integer, ?> content, Composer composer, int changed, int defaults) {
        // Shadow elevation is always its 0 dp default, set through bit 5; the library Surface
        // takes any shadowElevation.
        l0_2Composables.surface(modifier, shape, color, contentColor, tonalElevation, 0f, border, content, composer, changed,
                defaults | 0x20);
    }
}
