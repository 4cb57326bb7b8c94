/*
 * A static entry for Java callers that resolves a drawable through painterResource and draws it
 * with foundation's Image on the caller's composer.
 */
package images;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.res.PainterResources_androidKt;

/**
 * The app's drawable image: foundation's Image of painterResource(id). The decompiled callers pass
 * (id, modifier, contentDescription, contentScale, alpha, unused) with their composer and the
 * default mask of the app's function, whose bit 5 defaults the alpha to 1 (its alignment and colour
 * filter were always defaulted: Image's own defaults).
 */
public final class EchoImage {
    /**
     * Private, so the class only serves its static method.
     */
    private EchoImage() {
    }

    public static void image(int id, Modifier modifier, String contentDescription, ContentScale contentScale, float alpha,
            int unused, Composer composer, int changed, int defaults) {
        // The 0 is painterResource's changed mask.
        Painter painter = PainterResources_androidKt.painterResource(id, composer, 0);
        // Bit 32 set means alpha was left out: defaults 32 draws at 1.0 whatever alpha holds, and
        // defaults 0 draws at alpha.
        float shownAlpha = (defaults & 32) != 0 ? 1.0f : alpha;
        // $default 8 | 64: Image's alignment and colour filter take their defaults.
        ImageKt.Image(painter, contentDescription, modifier, null, contentScale, shownAlpha, null, composer, 0, 8 | 64);
    }
}
