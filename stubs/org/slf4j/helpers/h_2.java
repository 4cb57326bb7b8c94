// Not a library: the minifier's name h_2 for a class into which R8 merged static members; e is the
// cache of the app's "DialogApproved" icon that ComposeContentLambda2 builds; x tells a capture session's screen image.
package org.slf4j.helpers;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class h_2 {
    /** The "DialogApproved" icon, built once by its first caller and kept here. */
    public static ImageVector e;

    private h_2() {
    }

    /** Whether a file of a capture session is one of its screen images (SessionFileFilter). */
    public static boolean x(String name) {
        return name.endsWith(".png");
    }
}
