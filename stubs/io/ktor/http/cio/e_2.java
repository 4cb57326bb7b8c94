// Not a library: the minifier's name e_2 for a class into which R8 merged static members of the app
// and of libraries: j is accompanist-permissions' Context.findActivity(); n kotlinx.serialization's
// KSerializer.nullable; r and l the share and rename icons of the conversation menu; g_2 the cache
// of the app's "Microphone" icon that ChatComposables builds; D core-ktx's Drawable.toBitmap().
package io.ktor.http.cio;

import android.app.Activity;
import android.content.Context;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.EditKt;
import androidx.compose.material.icons.outlined.ShareKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import com.google.accompanist.permissions.PermissionsUtilKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class e_2 {
    /** The "Microphone" icon, built once by its first caller and kept here. */
    public static ImageVector g_2;

    private e_2() {
    }

    /** Context.findActivity(): the Activity this context wraps; throws when there is none. */
    public static Activity j(Context context) {
        return PermissionsUtilKt.findActivity(context);
    }

    /** KSerializer.nullable */
    public static <T> KSerializer<T> n(KSerializer<T> serializer) {
        return BuiltinSerializersKt.getNullable(serializer);
    }

    /** The share menu item's icon. Its builder was not recovered: material's Icons.Outlined.Share stands in. */
    public static ImageVector r() {
        return ShareKt.getShare(Icons.Outlined.INSTANCE);
    }

    /** The rename menu item's icon. Its builder was not recovered: material's Icons.Outlined.Edit stands in. */
    public static ImageVector l() {
        return EditKt.getEdit(Icons.Outlined.INSTANCE);
    }

    /** Drawable.toBitmap() (core-ktx), at the drawable's own size and bitmap config */
    public static android.graphics.Bitmap D(android.graphics.drawable.Drawable drawable) {
        return androidx.core.graphics.drawable.DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);
    }
}
