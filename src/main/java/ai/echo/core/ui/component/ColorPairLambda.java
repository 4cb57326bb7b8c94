/*
 * Defers one of two permission dialogs until Compose calls it: variant 0 shows
 * PaywallDialogsKt.PermissionDialog and any other variant shows PermissionSettingsDialog. Both get
 * the same dismiss callback, PermissionRequest and PermissionState.
 */
package ai.echo.core.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import permissions.PermissionRequest;
import permissions.PermissionState;

public final class ColorPairLambda implements Function2 {
    public final int variant;
    /**
     * Despite the name, this field holds the PermissionRequest passed to the dialog, and textColor
     * likewise holds the PermissionState.
     */
    public final PermissionRequest colors;
    public final Function0 onDismiss;
    public final PermissionState textColor;

    public ColorPairLambda(Function0 function0, PermissionRequest permissionRequest, PermissionState permissionState, int i, int i2) {
        this.variant = i2;
        this.onDismiss = function0;
        this.colors = permissionRequest;
        this.textColor = permissionState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The variant comes from the last constructor argument.
        switch (this.variant) {
            case 0:
                Composer composerScope = (Composer) obj;
                ((Integer) obj2).getClass();
                // Both branches pass the fixed value 7 to v_2.d0 rather than a stored int, and
                // check the Integer argument by cast only.
                PaywallDialogsKt.PermissionDialog(this.onDismiss, this.colors, this.textColor, composerScope, v_2.d0(7));
                return Unit.INSTANCE;
            default:
                Composer composerScope2 = (Composer) obj;
                ((Integer) obj2).getClass();
                PaywallDialogsKt.PermissionSettingsDialog(this.onDismiss, this.colors, this.textColor, composerScope2, v_2.d0(7));
                return Unit.INSTANCE;
        }
    }
}
