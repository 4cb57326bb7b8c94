// Not a library: the made-up holder name Logger (package common) of a class into which R8 merged
// the app's composables; Scaffold is the design system's scaffold, app.discover.AppScaffold.
package common;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class Logger {
    private Logger() {
    }

    /** AppScaffold(modifier, topBar, bottomBar, containerColor, contentColor, contentWindowInsets, content) */
    public static void Scaffold(Modifier modifier, Function2 topBar, Function2 bottomBar, long containerColor, long contentColor,
            WindowInsets contentWindowInsets, Function3 content, Composer composer, int changed, int defaults) {
        app.discover.AppScaffoldKt.AppScaffold(modifier, topBar, bottomBar, containerColor, contentColor, contentWindowInsets,
                content, composer, changed, defaults);
    }
}
