package app.discover;

import androidx.compose.foundation.layout.PaddingValuesImpl;
import app.theme.AppColorScheme;
import app.theme.AppColorSchemeDefaults;
import shapes.CornerShape;
import shapes.CornerShapes;

/**
 * Chip shape and padding: vertical padding is zero, and horizontal padding is taken from
 * DiscoverUiComponents when this class loads.
 */
public abstract class ChipDefaults {
    public static final PaddingValuesImpl contentPadding;
    public static final CornerShape shape;

    static {
        shape = CornerShapes.rounded(16);
        float horizontal = DiscoverUiComponents.horizontalPadding;
        float vertical = 0;
        contentPadding = androidx.compose.foundation.layout.b_2.c(horizontal, vertical, horizontal, vertical);
    }

    /**
     * Bits 1 and 2 of defaultFlags pick the theme surface for the container and content colors.
     * Every other slot is always surface.
     */
    public static ChipColors chipColors(long containerColor, long contentColor, androidx.compose.runtime.j_2 composer, int defaultFlags) {
        androidx.compose.runtime.n realComposer = (androidx.compose.runtime.n) composer;
        realComposer.T(1917288343);
        long resolvedContainer = (defaultFlags & 1) != 0 ? ((AppColorScheme) realComposer.k(AppColorSchemeDefaults.LocalDefaultColorScheme)).surface : containerColor;
        long resolvedContent = (defaultFlags & 2) != 0 ? ((AppColorScheme) realComposer.k(AppColorSchemeDefaults.LocalDefaultColorScheme)).surface : contentColor;
        long selectedContainer = ((AppColorScheme) realComposer.k(AppColorSchemeDefaults.LocalDefaultColorScheme)).surface;
        long disabledContainer = ((AppColorScheme) realComposer.k(AppColorSchemeDefaults.LocalDefaultColorScheme)).surface;
        long disabledContent = ((AppColorScheme) realComposer.k(AppColorSchemeDefaults.LocalDefaultColorScheme)).surface;
        long selectedContent = ((AppColorScheme) realComposer.k(AppColorSchemeDefaults.LocalDefaultColorScheme)).surface;
        // ChipColors ignores the selected colors it is given, so only four of these six values are
        // kept.
        ChipColors result = new ChipColors(resolvedContainer, resolvedContent, selectedContainer, disabledContainer, disabledContent, selectedContent);
        realComposer.p(false);
        return result;
    }
}
