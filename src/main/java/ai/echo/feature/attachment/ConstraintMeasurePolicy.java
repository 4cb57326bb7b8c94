/*
 * Measure policy for a ConstraintLayout: each pass asks constraintSet.e to measure the children
 * for the given constraints, layout direction and options. It then lays out at the returned size
 * with a placement block that reuses the same set, measurables and measurer map.
 */
package ai.echo.feature.attachment;

import androidx.compose.runtime.c1_2;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.j0_2;
import androidx.compose.ui.layout.k0_2;

import java.util.LinkedHashMap;
import java.util.List;

public final class ConstraintMeasurePolicy implements MeasurePolicy {
    public final androidx.constraintlayout.compose.j_2 constraintOptions;
    public final androidx.constraintlayout.compose.l_2 constraintSet;
    public final c1_2 endState;
    public final c1_2 startState;

    public ConstraintMeasurePolicy(c1_2 startState, androidx.constraintlayout.compose.l_2 constraintSet, androidx.constraintlayout.compose.j_2 constraintOptions, c1_2 endState) {
        this.startState = startState;
        this.constraintSet = constraintSet;
        this.constraintOptions = constraintOptions;
        this.endState = endState;
    }

    @Override // androidx.compose.ui.layout.MeasurePolicy
    public final j0_2 g(k0_2 scope, List measurables, long constraints) {
        // A fresh map on each pass, filled by e and then read by the placement block, so no
        // measurements carry over between passes.
        LinkedHashMap measurers = new LinkedHashMap();
        this.startState.getValue();
        long measureOutput = this.constraintSet.e(constraints, scope.getLayoutDirection(), this.constraintOptions, measurables, measurers);
        // e packs both sizes into one long, with width in the high 32 bits and height in the low
        // 32. For example, 0x00000064000000C8 gives width 100 and height 200.
        int layoutWidth = (int) (measureOutput >> 32);
        int layoutHeight = (int) (measureOutput & 0xFFFFFFFFL);
        this.endState.getValue();
        return k0_2.O(scope, layoutWidth, layoutHeight, new ImageAttachmentScreenKt$ImageAttachmentScreen$$inlined$ConstraintLayout$2$1(this.constraintSet, measurables, measurers));
    }
}
