// Not a library: the minifier's name h_2 for a class into which R8 merged static members; e is the
// cache of the app's "DialogApproved" icon that ComposeContentLambda2 builds.
package org.slf4j.helpers;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class h_2 {
    /** The "DialogApproved" icon, built once by its first caller and kept here. */
    public static ImageVector e;

    private h_2() {
    }
}
