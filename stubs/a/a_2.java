// Not a library: the minifier's name a_2 for a class that R8 filled with static functions of several
// files. Here: p, the app's attachment icon (the ancestry analyzer's attachment button).
package a;

public final class a_2 {
    private a_2() {
    }

    /** The attachment icon, built once by its first caller and kept here. */
    private static androidx.compose.ui.graphics.vector.ImageVector attachmentIcon;

    /** The app's attachment icon. Its drawing was not recovered: the plain placeholder icon. */
    public static androidx.compose.ui.graphics.vector.ImageVector p() {
        if (attachmentIcon == null) {
            attachmentIcon = appicons.PlaceholderIconKt.placeholderIcon("Attachment");
        }
        return attachmentIcon;
    }
}
