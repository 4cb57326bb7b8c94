/*
 * Opens the system's app details settings screen for the current package after running a caller's
 * callback. The context comes from the DeviceController's context field, and both variants do the
 * same thing.
 */
package ai.echo.core.ui.component;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import ai.echo.core.imageutil.internal.DeviceController;

public final class OpenAppSettingsAction implements Function0 {
    public final int variant;
    public final DeviceController contextHolder;
    public final Function0 onBeforeOpen;

    public OpenAppSettingsAction(Function0 function0, DeviceController permissionState, int i) {
        this.variant = i;
        this.onBeforeOpen = function0;
        this.contextHolder = permissionState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The callback runs before startActivity, so if it throws, the settings screen is
                // not opened.
                this.onBeforeOpen.invoke();
                Context context = this.contextHolder.context;
                // Builds an opaque URI of the form package:<name>, for example package:x.y for a
                // package named x.y, which the details-settings intent uses to select the app.
                Uri fromParts = Uri.fromParts("package", context.getPackageName(), null);
                context.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", fromParts));
                return Unit.INSTANCE;
            default:
                this.onBeforeOpen.invoke();
                Context context2 = this.contextHolder.context;
                Uri fromParts2 = Uri.fromParts("package", context2.getPackageName(), null);
                context2.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", fromParts2));
                return Unit.INSTANCE;
        }
    }
}
