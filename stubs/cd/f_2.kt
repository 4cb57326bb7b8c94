// Not a library: the minifier's name cd.f_2 for a class into which R8 merged static helpers (it also holds
// okio's String.toPath as m; the app's cleaned copy of the same class is app.util.CollectionFactory, whose
// statics in the minified names' order are ..., toPath (m), fileToPath, horizontalGradient,
// verticalGradient(colors), verticalGradient(colorStops): so p is Compose's Brush.verticalGradient(colors),
// R8-shortened with startY 0, endY infinity and TileMode.Clamp, its defaults).
package cd

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object f_2 {
    /** Brush.verticalGradient(colors): [colors] is a list of (boxed) Color. */
    @JvmStatic
    fun p(colors: List<*>): Brush {
        @Suppress("UNCHECKED_CAST")
        return Brush.verticalGradient(colors as List<Color>)
    }
}
