// Not a library: the minifier's name s for foundation's ColumnKt; a is columnMeasurePolicy.
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class s {
    private s() {
    }

    /** columnMeasurePolicy */
    public static MeasurePolicy a(Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment,
            Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed);
    }
}
