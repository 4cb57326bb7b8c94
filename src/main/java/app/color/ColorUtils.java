package app.color;

import android.graphics.Color;

/**
 * Utility functions for [android.graphics.Color] integers.
 *
 * All functions operate on Android's packed ARGB-int representation.
 */
public abstract class ColorUtils {

    public static final ThreadLocal cache = new ThreadLocal();

    /**
     * Converts a CIE XYZ (D65 reference white) tristimulus value to a packed ARGB int.
     *
     * @param x X component (typically 0–100).
     * @param y Y component (typically 0–100).
     * @param z Z component (typically 0–100).
     * @return The packed ARGB int.
     */
    public static int xyzToRgb(double x, double y, double z) {
        // Linear sRGB from XYZ using the sRGB D65 matrix, on a 0–100 input scale.
        double rr = (x * 3.2406d) + (y * -1.5372d) + (z * -0.4986d);
        double gg = (x * -0.9689d) + (y * 1.8758d) + (z * 0.0415d);
        double bb = (x * 0.0557d) + (y * -0.204d) + (z * 1.057d);
        // Brings the 0–100 scale down to 0–1 before gamma encoding.
        double r8 = rr / 100.0d;
        double g8 = gg / 100.0d;
        double b8 = bb / 100.0d;
        // sRGB transfer uses a linear segment up to 0.0031308, else 1.055·v^(1/2.4) − 0.055. For
        // example, v = 0.5 gives about 0.735.
        double a2r = r8 > 0.0031308d ? (Math.pow(r8, 0.4166666666666667d) * 1.055d) - 0.055d : 12.92d * r8;
        double a2g = g8 > 0.0031308d ? (Math.pow(g8, 0.4166666666666667d) * 1.055d) - 0.055d : 12.92d * g8;
        double a2b = b8 > 0.0031308d ? (Math.pow(b8, 0.4166666666666667d) * 1.055d) - 0.055d : 12.92d * b8;
        // Out-of-gamut values are clamped to 0–255 after rounding.
        return Color.rgb(Math.min(Math.max((int)Math.round(a2r * 255.0d), 0), 255), Math.min(Math.max((int)Math.round(a2g * 255.0d), 0), 255), Math.min(Math.max((int)Math.round(a2b * 255.0d), 0), 255));
    }

    /**
     * Composites two packed-ARGB colors using the standard source-over algorithm.
     *
     * @param top The colour on top (source / foreground).
     * @param bottom The colour underneath (destination / background).
     * @return The blended packed-ARGB int.
     */
    public static int blendColors(int top, int bottom) {
        int ab = Color.alpha(bottom);
        int at = Color.alpha(top);
        // Source-over alpha. For example, at = 128 and ab = 128 give 255 − 127·127/255 = 255 − 63
        // = 192.
        int ao = 255 - (255 - at) * (255 - ab) / 255;
        int rs = blendChannel(Color.red(top), at, Color.red(bottom), ab, ao);
        int gs = blendChannel(Color.green(top), at, Color.green(bottom), ab, ao);
        int bs = blendChannel(Color.blue(top), at, Color.blue(bottom), ab, ao);
        return Color.argb(ao, rs, gs, bs);
    }

    public static int blendChannel(int ct, int at, int cb, int ab, int ao) {
        // A fully transparent result returns 0, which avoids dividing by zero.
        if (ao == 0) {
            return 0;
        }
        // Weights each colour by its alpha, then divides by the output alpha. Integer division
        // truncates toward zero.
        return ((255 - at) * (cb * ab) + ct * 255 * at) / (ao * 255);
    }

    /**
     * Replaces the alpha channel of [color] with [alpha] (0–255).
     *
     * Preserves the R, G, and B channels unchanged.
     *
     * @throws IllegalArgumentException if [alpha] is outside 0..255.
     */
    public static int withAlpha(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        // 16777215 is 0x00FFFFFF. It keeps RGB and clears the old alpha before the new alpha fills
        // bits 24–31.
        return (color & 16777215) | (alpha << 24);
    }
}
