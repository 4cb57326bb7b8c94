/*
 * Holds the shared default sizes, paddings and shape for buttons, plus two composable factories
 * that resolve ButtonColors from the theme color scheme read through
 * EchoColorsJava.LocalDefaultColorScheme. The statics are fixed at class initialization. The
 * factories must run inside composition, because each opens and closes a replace group on the
 * Composer passed in.
 */
package app.discover;

import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.runtime.ProvidableCompositionLocal;
import app.theme.EchoColorsJava;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;
import shapes.CornerShapes;

public abstract class ButtonDefaults {
    public static final PaddingValuesImpl defaultContentPadding;
    public static final PaddingValuesImpl defaultTextPadding;
    public static final float iconSize;
    public static final float iconSpacing;
    public static final float minHeight;
    public static final float minWidth;
    public static final Shape shape;

    static {
        // The 24 and 12 spacing values are reused below: 24 also becomes iconSize, and 12 is the
        // vertical padding of both padding sets.
        float horizontal = 24;
        float vertical = 12;
        defaultContentPadding = androidx.compose.foundation.layout.b_2.c(horizontal, vertical, horizontal, vertical);
        // Text padding differs from content padding only in its first value, 20 instead of 24.
        defaultTextPadding = androidx.compose.foundation.layout.b_2.c(20, vertical, horizontal, vertical);
        androidx.compose.foundation.layout.b_2.c(vertical, vertical, vertical, vertical);
        // Minimum height and minimum width share the single value 48.
        float size = 48;
        minHeight = size;
        minWidth = size;
        iconSize = horizontal;
        iconSpacing = 8;
        shape = CornerShapes.rounded(16);
    }

    /**
     * Every theme lookup happens between startReplaceGroup and endReplaceGroup, and that pair must
     * stay balanced. A color whose bit is set ignores its argument, so callers may pass any value
     * in that slot. For defaultFlags 3 only container and content come from the theme, 63 takes
     * all six from the theme, and 0 uses all six arguments.
     */
    public static ButtonColors buttonColors(long containerColor, long contentColor, long pressedContainerColor, long pressedContentColor, long disabledContainerColor, long disabledContentColor, Composer composer, int defaultFlags) {
        Composer realComposer = composer;
        realComposer.startReplaceGroup(803013270);
        // Each bit of defaultFlags selects the theme default for the matching color.
        long resolvedContainer = (defaultFlags & 1) != 0 ? EchoColorsJava.primary(realComposer.consume(EchoColorsJava.LocalDefaultColorScheme)) : containerColor;
        long resolvedContent = (defaultFlags & 2) != 0 ? EchoColorsJava.onPrimary(realComposer.consume(EchoColorsJava.LocalDefaultColorScheme)) : contentColor;
        // The pressed container is onPrimary at 0.08, while the pressed content is plain
        // onPrimary.
        long resolvedPressedContainer = (defaultFlags & 4) != 0 ? EchoColorsJava.onPrimaryAt(realComposer.consume(EchoColorsJava.LocalDefaultColorScheme), 0.08d) : pressedContainerColor;
        long resolvedPressedContent = (defaultFlags & 8) != 0 ? EchoColorsJava.onPrimary(realComposer.consume(EchoColorsJava.LocalDefaultColorScheme)) : pressedContentColor;
        // The disabled state uses primary at 0.2 for the container and onPrimary at 0.52 for the
        // content.
        long resolvedDisabledContainer = (defaultFlags & 16) != 0 ? EchoColorsJava.primaryAt(realComposer.consume(EchoColorsJava.LocalDefaultColorScheme), 0.2d) : disabledContainerColor;
        long resolvedDisabledContent = (defaultFlags & 32) != 0 ? EchoColorsJava.onPrimaryAt(realComposer.consume(EchoColorsJava.LocalDefaultColorScheme), 0.52d) : disabledContentColor;
        ButtonColors result = new ButtonColors(resolvedContainer, resolvedContent, resolvedPressedContainer, resolvedPressedContent, resolvedDisabledContainer, resolvedDisabledContent);
        realComposer.endReplaceGroup();
        return result;
    }

    public static ButtonColors textButtonColors(Composer composer) {
        Composer realComposer = composer;
        realComposer.startReplaceGroup(1397095777);
        // The same x_2Kt.g_2 value fills the normal, pressed and disabled container slots, so only
        // the content color changes between states: primary normally, primary at 0.4 when pressed
        // and 0.2 when disabled. Unlike buttonColors, this factory takes no color arguments or
        // default flags.
        long transparent = androidx.compose.ui.graphics.x_2Kt.g_2;
        ProvidableCompositionLocal localColorScheme = EchoColorsJava.LocalDefaultColorScheme;
        long content = EchoColorsJava.primary(realComposer.consume(localColorScheme));
        long pressedContent = EchoColorsJava.primaryAt(realComposer.consume(localColorScheme), 0.4d);
        long disabledContent = EchoColorsJava.primaryAt(realComposer.consume(localColorScheme), 0.2d);
        ButtonColors result = new ButtonColors(transparent, content, transparent, pressedContent, transparent, disabledContent);
        realComposer.endReplaceGroup();
        return result;
    }
}
