// Not a library: the minifier's name n for top-level functions of Coil's root package (ExtrasKt,
// Image_androidKt) that the decompiled code calls; each member hands on to the real function.
package coil3;

import android.graphics.drawable.Drawable;

import coil3.request.Options;

public final class n {
    private n() {
    }

    /** Options.getExtra(key) */
    public static <T> T e(Options options, Extras.Key<T> key) {
        return ExtrasKt.getExtra(options, key);
    }

    /** Drawable.asImage() */
    public static Image c(Drawable drawable) {
        return Image_androidKt.asImage(drawable);
    }
}
