/*
 * Defers one of three composables until Compose invokes it: variant 0 calls
 * MessageInputLayoutKt.MessageInputField, 1 calls SettingsComponents.SettingsItem, and any other
 * value calls ChatResources.ActionButtons. The first constructor takes the variant from its last
 * argument, and the second fixes 2 and stores three callbacks. The two int fields play different
 * roles in each branch, as noted in invoke.
 */
package ai.echo.core.ui.component;

import ai.echo.feature.settings.SettingsComponents;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;
import resources.ChatResources;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Function;
import kotlin.Unit;

public final class MultiCaseLambda implements Function2 {
    public final int variant;
    public final Object arg1;
    public final Object arg2;
    public final Function arg3;
    public final androidx.compose.ui.Modifier arg4;
    public final boolean arg5;
    public final int arg6;
    public final int arg7;

    /**
     * For variant 0, obj must be a MessageInputState and function a Function1. For variant 1, obj
     * must be an ImageVector and function a Function0.
     */
    public MultiCaseLambda(Object obj, String str, Function function, androidx.compose.ui.Modifier modifierElement, boolean z, int i, int i2, int i3) {
        this.variant = i3;
        this.arg1 = obj;
        this.arg2 = str;
        this.arg3 = function;
        this.arg4 = modifierElement;
        this.arg5 = z;
        this.arg6 = i;
        this.arg7 = i2;
    }

    /**
     * The three Function0 callbacks go to arg1, arg2 and arg3, in the order ActionButtons takes
     * them.
     */
    public MultiCaseLambda(boolean z, Function0 function0, Function0 function02, Function0 function03, androidx.compose.ui.Modifier modifierElement, int i, int i2) {
        this.variant = 2;
        this.arg5 = z;
        this.arg1 = function0;
        this.arg2 = function02;
        this.arg3 = function03;
        this.arg4 = modifierElement;
        this.arg6 = i;
        this.arg7 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composerScope = (Composer) obj;
                ((Integer) obj2).getClass();
                boolean z = this.arg5;
                int i = this.arg6;
                // Here arg6 goes in unchanged as an int argument, and arg7 has its low bit set
                // before v_2.d0, so 4 becomes 5.
                MessageInputLayoutKt.MessageInputField((MessageInputState) this.arg1, (String) this.arg2, (Function1) this.arg3, this.arg4, z, i, composerScope, v_2.d0(this.arg7 | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composerScope2 = (Composer) obj;
                ((Integer) obj2).getClass();
                boolean z2 = this.arg5;
                int i2 = this.arg6;
                // In this case and the default the roles swap: arg6 gets the low bit set for
                // v_2.d0, and arg7 is passed unchanged as the last argument.
                SettingsComponents.SettingsItem((androidx.compose.ui.graphics.vector.ImageVector) this.arg1, (String) this.arg2, (Function0) this.arg3, (androidx.compose.ui.Modifier) this.arg4, z2, composerScope2, v_2.d0(i2 | 1), this.arg7);
                return Unit.INSTANCE;
            // Reached for variant 2 from the second constructor, where arg1 to arg3 hold three
            // Function0 callbacks, and for any value other than 0 and 1.
            default:
                Composer composerScope3 = (Composer) obj;
                ((Integer) obj2).getClass();
                boolean z3 = this.arg5;
                ChatResources.ActionButtons(z3, (Function0) this.arg1, (Function0) this.arg2, (Function0) this.arg3, this.arg4, composerScope3, v_2.d0(this.arg6 | 1), this.arg7);
                return Unit.INSTANCE;
        }
    }
}
