/*
 * Composable content that draws one localized text, chosen by variant, with the app name as its
 * single format argument. Variant 0 uses the record-audio permission text, variant 1 the
 * save-image permission text, and any other variant the force-update dialog title. Each branch
 * skips drawing when the flags and the composer allow it.
 */
package ai.echo.core.ui.component;

public final class PermissionDialogContent implements kotlin.jvm.functions.Function2 {
    public final int variant;
    /**
     * Supplies only the app name, which is read each time the text is built.
     */
    public final app.platform.AppNameProvider $permission;

    public PermissionDialogContent(app.platform.AppNameProvider appInfo, int variant) {
        this.variant = variant;
        this.$permission = appInfo;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    androidx.compose.runtime.Composer composerImpl;
                    // When the low two bits of the flags equal 2 and the composer is skipping,
                    // skipToGroupEnd keeps the previous output. Flags 6 give 6 & 3 = 2 and skip,
                    // while flags 1 give 1 and draw.
                    if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.Composer) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    }
                    else {
                        // Only the string and the composer carry values here; every other argument
                        // is null or zero.
                        androidx.compose.material3.o0_2.b(resources.ChatResources.getString(app.resources.StringIds.chat_record_audio_permission_dialog_text, new Object[]{this.$permission.getAppName()}, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    androidx.compose.runtime.Composer composerImpl;
                    if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.Composer) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    }
                    else {
                        androidx.compose.material3.o0_2.b(resources.ChatResources.getString(app.resources.StringIds.save_image_permission_dialog_text, new Object[]{this.$permission.getAppName()}, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    androidx.compose.runtime.Composer composerImpl;
                    if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.Composer) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    }
                    else {
                        // Unlike the other two branches, this one also passes a Modifier from
                        // j1_2.c with 1.0F and a value from f_2(3), with different trailing ints.
                        androidx.compose.material3.o0_2.b(resources.ChatResources.getString(app.resources.StringIds.force_update_dialog_title, new Object[]{this.$permission.getAppName()}, composer), androidx.compose.foundation.layout.j1_2.c(androidx.compose.ui.Modifier.Companion, 1.0F), 0L, 0L, null, null, null, 0L, null, androidx.compose.ui.text.style.f_2Kt.f_2(3), 0L, 0, false, 0, 0, null, null, composer, 48, 0, 130556);
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
