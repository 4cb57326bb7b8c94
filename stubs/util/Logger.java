// Not a library: the made-up name util.Logger for Compose's TextUnit extension Int.sp, as the
// decompiled Java calls it (sp(32) is 32.sp).
package util;

import androidx.compose.ui.unit.TextUnitKt;

public final class Logger {
    private Logger() {
    }

    /** Int.sp (a TextUnit, packed in a long) */
    public static long sp(int value) {
        return TextUnitKt.getSp(value);
    }
}
