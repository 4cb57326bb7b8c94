// Not a library: the minifier's name e_2 for a class into which R8 merged static members of the app:
// b is PickVisualMediaRequest(ImageOnly), the gallery picker's request (as the app's other gallery
// launches write it); m the icon of the "not restored" purchase dialog (see e_2Kt.notRestoredIcon).
package com.elvalia.acquisitionlib;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.PickVisualMediaRequestKt;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class e_2 {
    private e_2() {
    }

    /** PickVisualMediaRequest(PickVisualMedia.ImageOnly) */
    public static PickVisualMediaRequest b() {
        return PickVisualMediaRequestKt.PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE);
    }

    /** The "not restored" dialog icon. */
    public static ImageVector m() {
        return e_2Kt.notRestoredIcon();
    }
}
