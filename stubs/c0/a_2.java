// Not a library: the minifier's name c0.a_2 for a class into which R8 merged top-level functions; R is
// Compose's TextUnit(value, type) of TextUnit.kt, on packed values (a TextUnitType is its type bits, e.g.
// 8589934592 = 2 << 32 for em). It hands on to the function that TextUnit(value, type) calls.
package c0;

import androidx.compose.ui.unit.TextUnitKt;

public final class a_2 {
    private a_2() {
    }

    /** TextUnit(value, type): the packed text unit. */
    public static long R(float value, long type) {
        return TextUnitKt.pack(type, value);
    }
}
