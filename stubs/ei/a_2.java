// Not a library: the minifier's name a_2 for a class that R8 filled with static functions of
// several files; c0 is Compose's stringResource(id, *formatArgs) in its compiled form, b0 stringResource(id).
package ei;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

public final class a_2 {
    private a_2() {
    }

    /** stringResource(id, *formatArgs) */
    public static String c0(int id, Object[] formatArgs, Composer composer) {
        return StringResources_androidKt.stringResource(id, formatArgs, composer, 0);
    }

    /** stringResource(id) */
    public static String b0(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }
}
