// Not a library: the minifier's name f_2 for a class that R8 filled with static functions of many
// files (ui-geometry, the app's own, Coil's ...). Here: b, ui-geometry's Offset(x, y), packed; w, the
// app's new-chat icon; p, the attachment menu's photos icon.
package android.support.v4.media.session;

import androidx.compose.ui.geometry.OffsetKt;

public final class f_2 {
    private f_2() {
    }

    /** Offset(x, y), packed */
    public static long b(float x, float y) {
        return OffsetKt.Offset(x, y);
    }

    /** The new-chat icon, built once by its first caller and kept here. */
    private static androidx.compose.ui.graphics.vector.ImageVector newChatIcon;

    /** The app's new-chat icon. Its drawing was not recovered: the plain placeholder icon. */
    public static androidx.compose.ui.graphics.vector.ImageVector w() {
        if (newChatIcon == null) {
            newChatIcon = appicons.PlaceholderIconKt.placeholderIcon("NewChat");
        }
        return newChatIcon;
    }

    /** The photos icon, built once by its first caller and kept here. */
    private static androidx.compose.ui.graphics.vector.ImageVector photosIcon;

    /** The app's photos (picker) icon of the attachment menu. Its drawing was not recovered: the plain placeholder icon. */
    public static androidx.compose.ui.graphics.vector.ImageVector p() {
        if (photosIcon == null) {
            photosIcon = appicons.PlaceholderIconKt.placeholderIcon("Photos");
        }
        return photosIcon;
    }
}
