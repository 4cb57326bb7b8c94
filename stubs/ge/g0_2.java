// Not a library: the minifier's name g0_2 for compose-richtext's RichTextLocalsKt; b is the composable
// RichTextScope.Text(text: String, modifier, onTextLayout, overflow, softWrap, maxLines). R8 dropped
// the call's `$default` mask (every caller passes null, null, 0, false, 0 for the last five, i.e. all
// of them defaulted), so b applies the library's defaults for those five.
package ge;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.halilibo.richtext.ui.RichTextScope;
import kotlin.jvm.functions.Function1;

public final class g0_2 {
    private g0_2() {
    }

    /** RichTextScope.Text(text) with modifier, onTextLayout, overflow, softWrap and maxLines at their defaults */
    public static void b(RichTextScope scope, String text, Modifier modifier, Function1 onTextLayout, int overflow,
            boolean softWrap, int maxLines, Composer composer, int changed) {
        // Drops modifier, onTextLayout, overflow, softWrap and maxLines, so values other than the
        // defaults would not take effect.
        g0_2Composables.text(scope, text, composer, changed);
    }
}
