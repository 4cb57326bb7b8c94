/*
 * Supplies the default chip shape, the content padding and a composable factory for ChipColors.
 * The factory reads the theme surface color through EchoColorsJava.LocalDefaultColorScheme inside
 * its own replace group on the given Composer.
 */
package app.discover;

import androidx.compose.foundation.layout.PaddingValuesImpl;
import app.theme.EchoColorsJava;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;
import shapes.CornerShapes;

public abstract class ChipDefaults {
    public static final PaddingValuesImpl contentPadding;
    public static final Shape shape;

    static {
        shape = CornerShapes.rounded(16);
        // Reading DiscoverUiComponents.horizontalPadding initializes that class first if needed;
        // the vertical padding is 0.
        float horizontal = DiscoverUiComponents.horizontalPadding;
        float vertical = 0;
        contentPadding = androidx.compose.foundation.layout.b_2.c(horizontal, vertical, horizontal, vertical);
    }

    /**
     * Only bits 1 and 2 of defaultFlags are checked, for container and content. With defaultFlags
     * 2, the container comes from the argument and the content from surface. The other four colors
     * are always surface, whatever the flags.
     */
    public static ChipColors chipColors(long containerColor, long contentColor, Composer composer, int defaultFlags) {
        Composer realComposer = composer;
        realComposer.startReplaceGroup(1917288343);
        long resolvedContainer = (defaultFlags & 1) != 0 ? EchoColorsJava.surface(realComposer.consume(EchoColorsJava.LocalDefaultColorScheme)) : containerColor;
        long resolvedContent = (defaultFlags & 2) != 0 ? EchoColorsJava.surface(realComposer.consume(EchoColorsJava.LocalDefaultColorScheme)) : contentColor;
        long selectedContainer = EchoColorsJava.surface(realComposer.consume(EchoColorsJava.LocalDefaultColorScheme));
        long disabledContainer = EchoColorsJava.surface(realComposer.consume(EchoColorsJava.LocalDefaultColorScheme));
        long disabledContent = EchoColorsJava.surface(realComposer.consume(EchoColorsJava.LocalDefaultColorScheme));
        long selectedContent = EchoColorsJava.surface(realComposer.consume(EchoColorsJava.LocalDefaultColorScheme));
        ChipColors result = new ChipColors(resolvedContainer, resolvedContent, selectedContainer, disabledContainer, disabledContent, selectedContent);
        realComposer.endReplaceGroup();
        return result;
    }
}
