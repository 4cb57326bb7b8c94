/*
 * Holds a full palette of colours plus a dark flag, and derives shades from it by setting a
 * colour's alpha. Four of the seven helpers then flatten that colour over a base colour from the
 * same palette. Equality, hashing and text form are written out over all sixteen properties, so
 * two instances built from the same values compare equal and hash alike.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver

class EchoColorScheme(
    val background: Color,
    val onBackground: Color,
    val surface: Color,
    val onSurface: Color,
    val primary: Color,
    val onPrimary: Color,
    val accent1: Color,
    val accent2: Color,
    val accent3: Color,
    val accent4: Color,
    val accent5: Color,
    val onAccent: Color,
    val error: Color,
    val onError: Color,
    val proGradient: List<Color>,
    val isDark: Boolean
) {

    /**
     * Building a scheme throws IllegalArgumentException when proGradient holds fewer than two
     * colours, so an empty or single-colour list is rejected.
     */
    init {
        require(proGradient.size >= 2) { "proGradient must not be empty" }
    }

    /**
     * The argument is an alpha fraction, not a percent. Surface at that alpha is blended over
     * background, so 0.0 yields background, 1.0 yields surface and 0.5 puts each channel halfway
     * between the two.
     */
    fun surfaceAt(backgroundAlphaPercent: Double): Color {
        return surface.copy(alpha = backgroundAlphaPercent.toFloat()).compositeOver(background)
    }

    /**
     * Blends over surface rather than background, giving the flat shade of onSurface drawn on a
     * surface-coloured area.
     */
    fun onSurfaceAt(backgroundAlphaPercent: Double): Color {
        return onSurface.copy(alpha = backgroundAlphaPercent.toFloat()).compositeOver(surface)
    }

    fun onBackgroundAt(backgroundAlphaPercent: Double): Color {
        return onBackground.copy(alpha = backgroundAlphaPercent.toFloat()).compositeOver(background)
    }

    /**
     * Blends over primary, giving the flat shade of onPrimary on a primary fill.
     */
    fun onPrimaryAt(backgroundAlphaPercent: Double): Color {
        return onPrimary.copy(alpha = backgroundAlphaPercent.toFloat()).compositeOver(primary)
    }

    /**
     * This helper and the two below only change alpha, so the result stays translucent and its
     * final shade depends on what it is drawn over.
     */
    fun primaryAt(backgroundAlphaPercent: Double): Color {
        return primary.copy(alpha = backgroundAlphaPercent.toFloat())
    }

    fun onAccentAt(backgroundAlphaPercent: Double): Color {
        return onAccent.copy(alpha = backgroundAlphaPercent.toFloat())
    }

    fun errorAt(backgroundAlphaPercent: Double): Color {
        return error.copy(alpha = backgroundAlphaPercent.toFloat())
    }

    override fun toString(): String {
        return "EchoColorScheme(background=$background, onBackground=$onBackground, surface=$surface, onSurface=$onSurface, primary=$primary, onPrimary=$onPrimary, accent1=$accent1, accent2=$accent2, accent3=$accent3, accent4=$accent4, accent5=$accent5, onAccent=$onAccent, error=$error, onError=$onError, proGradient=$proGradient, isDark=$isDark)"
    }

    /**
     * Folds in each property with the multiply-by-31 step, in the same order that equals checks
     * them, and Int overflow just wraps. For two fields h1 and h2 the step gives h1 * 31 + h2.
     */
    override fun hashCode(): Int {
        var result = background.hashCode()
        result = (result * 31) + onBackground.hashCode()
        result = (result * 31) + surface.hashCode()
        result = (result * 31) + onSurface.hashCode()
        result = (result * 31) + primary.hashCode()
        result = (result * 31) + onPrimary.hashCode()
        result = (result * 31) + accent1.hashCode()
        result = (result * 31) + accent2.hashCode()
        result = (result * 31) + accent3.hashCode()
        result = (result * 31) + accent4.hashCode()
        result = (result * 31) + accent5.hashCode()
        result = (result * 31) + onAccent.hashCode()
        result = (result * 31) + error.hashCode()
        result = (result * 31) + onError.hashCode()
        result = (result * 31) + proGradient.hashCode()
        result = (result * 31) + isDark.hashCode()
        return result
    }

    /**
     * proGradient is compared as a list, so the same colours in another order make two schemes
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EchoColorScheme) return false
        if (background != other.background) return false
        if (onBackground != other.onBackground) return false
        if (surface != other.surface) return false
        if (onSurface != other.onSurface) return false
        if (primary != other.primary) return false
        if (onPrimary != other.onPrimary) return false
        if (accent1 != other.accent1) return false
        if (accent2 != other.accent2) return false
        if (accent3 != other.accent3) return false
        if (accent4 != other.accent4) return false
        if (accent5 != other.accent5) return false
        if (onAccent != other.onAccent) return false
        if (error != other.error) return false
        if (onError != other.onError) return false
        if (proGradient != other.proGradient) return false
        if (isDark != other.isDark) return false
        return true
    }
}
