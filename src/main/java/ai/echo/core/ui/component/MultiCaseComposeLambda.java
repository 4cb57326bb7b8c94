/*
 * Defers one of four composables that take a boolean, two further objects and an int until Compose
 * invokes it. Three constructors set the variant: the first takes it straight from its last
 * argument, the second fixes 1 (ToggleableDialog) and the third fixes 2 (ScreenContainer). Variant
 * 0 reaches ToggleActionButton and any value above 2 reaches Indicator. arg1 and arg2 are typed
 * Object and cast in invoke to what the chosen branch needs.
 */
package ai.echo.core.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import indicators.IndicatorKt;
import kotlin.Unit;
import screens.ScreenContainerKt;
import screens.ScreenState;
import styles.IndicatorStyle;

public final class MultiCaseComposeLambda implements Function2 {
    public final int variant;
    public final Object arg1;
    public final Object arg2;
    public final boolean enabled;
    public final int param;

    /**
     * With variant 0, obj must be a Function0 and obj2 a Modifier. With 3 or more, obj must be a
     * Modifier and obj2 an IndicatorStyle, or the casts in invoke throw ClassCastException.
     */
    public MultiCaseComposeLambda(boolean z, Object obj, Object obj2, int i, int i2) {
        this.variant = i2;
        this.enabled = z;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.param = i;
    }

    /**
     * Here param takes the last int, which case 1 passes unchanged as the final argument after a
     * fixed v_2.d0(1).
     */
    public MultiCaseComposeLambda(Function0 function0, androidx.compose.ui.Modifier modifierElement, boolean z, int i, int i2) {
        this.variant = 1;
        this.arg1 = function0;
        this.arg2 = modifierElement;
        this.enabled = z;
        this.param = i2;
    }

    /**
     * The content passed here goes to arg2 and is cast back to a_2 for ScreenContainer.
     */
    public MultiCaseComposeLambda(ScreenState screenState, boolean z, androidx.compose.runtime.internal.a_2 content, int i) {
        this.variant = 2;
        this.arg1 = screenState;
        this.enabled = z;
        this.arg2 = content;
        this.param = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composerScope = (Composer) obj;
                ((Integer) obj2).getClass();
                boolean z = this.enabled;
                int i = this.param;
                MessageInputLayoutKt.ToggleActionButton(z, (Function0) this.arg1, (androidx.compose.ui.Modifier) this.arg2, composerScope, v_2.d0(i | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composerScope2 = (Composer) obj;
                ((Integer) obj2).getClass();
                boolean z2 = this.enabled;
                int i2 = this.param;
                PaywallDialogsKt.ToggleableDialog((Function0) this.arg1, (androidx.compose.ui.Modifier) this.arg2, z2, composerScope2, v_2.d0(1), i2);
                return Unit.INSTANCE;
            case 2:
                Composer composerScope3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Cases 0 and 2 and the default set the low bit of param before v_2.d0, so 2
                // becomes 3.
                ScreenContainerKt.ScreenContainer((ScreenState) this.arg1, this.enabled, (androidx.compose.runtime.internal.a_2) this.arg2, composerScope3, v_2.d0(this.param | 1));
                return Unit.INSTANCE;
            default:
                Composer composerScope4 = (Composer) obj;
                ((Integer) obj2).getClass();
                IndicatorKt.Indicator(this.enabled, (androidx.compose.ui.Modifier) this.arg1, (IndicatorStyle) this.arg2, composerScope4, v_2.d0(this.param | 1));
                return Unit.INSTANCE;
        }
    }
}
