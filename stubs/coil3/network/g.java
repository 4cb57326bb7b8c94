// Not a library: the minifier's name g for a class into which R8 merged static members of the app
// and of libraries. Each member is the real function or, for the app's own code, what its callers
// show it does: H(width, height) is geometry's Size(width, height); c is the cache of the app's
// "Plus" icon that ContentLambda4 builds; b0 the favorited icon; F an image-slot composable.
package coil3.network;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.FavoriteKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class g {
    /** The "Plus" icon, built once by its first caller and kept here. */
    public static ImageVector c;

    private g() {
    }

    /** Size(width, height), packed into a long */
    public static long H(float width, float height) {
        return SizeKt.Size(width, height);
    }

    /**
     * The favorited (filled heart) icon. Its builder was not recovered: material's Icons.Filled.Favorite
     * stands in for it.
     */
    public static ImageVector b0() {
        return FavoriteKt.getFavorite(Icons.Filled.INSTANCE);
    }

    /** The app's image-slot composable drawn in a box scope's matchParentSize (see gComposables.F). */
    public static void F(Modifier modifier, Composer composer, int changed) {
        gComposables.F(modifier, composer, changed);
    }
}
