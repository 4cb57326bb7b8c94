// Not a library: the minifier's name o for a class into which R8 merged static members of the app
// and of libraries. Each member is what its callers show it does: d is the cache of the app's
// "Camera" icon that AttachmentPreviews builds; b0 the stop icon; H an image-slot composable; G the
// app's switch composable (restart lambda app.discover.SwitchLambda).
package com.google.android.gms.internal.play_billing;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class o {
    /** The "Camera" icon, built once by its first caller and kept here. */
    public static ImageVector d;

    private o() {
    }

    /** The stop icon (see oComposables.stopIcon). */
    public static ImageVector b0() {
        return oComposables.stopIcon();
    }

    /** The app's image-slot composable drawn in a box scope's matchParentSize (see oComposables.H). */
    public static void H(Modifier modifier, Composer composer, int changed) {
        oComposables.H(modifier, composer, changed);
    }

    /** The app's switch composable (see oComposables.G). */
    public static void G(boolean checked, Function1<? super Boolean, Unit> onCheckedChange, Modifier modifier, boolean enabled,
            MutableInteractionSource interactionSource, Composer composer, int changed) {
        oComposables.G(checked, onCheckedChange, modifier, enabled, interactionSource, composer, changed);
    }
}
