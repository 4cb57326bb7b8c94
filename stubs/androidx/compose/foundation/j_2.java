// Not a library: the minifier's name j_2 for foundation's ClickableKt. c is
// Modifier.clickable(enabled, onClickLabel, role, onClick) with its $default mask; R8 dropped the
// role argument (always defaulted).
package androidx.compose.foundation;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

public final class j_2 {
    private j_2() {
    }

    /** Modifier.clickable(enabled, onClickLabel, onClick) with the $default mask */
    public static Modifier c(Modifier modifier, boolean enabled, String onClickLabel, Function0<?> onClick, int defaults) {
        // Role always goes on as null; Modifier.clickable accepts one.
        return j_2Kt.clickable(modifier, enabled, onClickLabel, onClick, defaults);
    }
}
