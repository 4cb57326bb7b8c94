// Not a library: the minifier's name k_2 for Coil's ExifUtils; a is its private paint for drawing a
// bitmap through the EXIF transform, Paint(ANTI_ALIAS_FLAG | FILTER_BITMAP_FLAG) as ExifUtils builds it.
package coil3.decode;

import android.graphics.Paint;

public final class k_2 {
    /** ExifUtils.paint */
    public static final Paint a = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    private k_2() {
    }
}
