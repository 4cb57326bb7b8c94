// Not a library: the minifier's name p_2 for the design system's buttons, app.discover.ButtonVariants
// (an object; a is its instance here), and the members that the decompiled code calls with the
// composer in hand: f = ButtonWithDefaults (the secondary button, in the text-button colours) and
// a = Button (the filled one). Each hands on to the composable with the caller's composer and masks
// ($changed, $default: the masked parameters take the composable's defaults).
package w;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import app.discover.ButtonColors;
import app.discover.ButtonVariants;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class p_2 {
    /** ButtonVariants (the object's instance) */
    public static final p_2 a = new p_2();

    private p_2() {
    }

    /** ButtonVariants.ButtonWithDefaults(onClick, modifier, enabled, shape, colors, contentPadding, interactionSource, content) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void f(Function0<Unit> onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            PaddingValues contentPadding, MutableInteractionSource interactionSource,
            Function3<? super RowScope, ? super Composer, ? super Integer, ?> content, Composer composer, int changed, int defaults) {
        ButtonVariants.INSTANCE.ButtonWithDefaults(onClick, modifier, enabled, shape, colors, contentPadding, interactionSource, (Function3) content,
                composer, changed, defaults);
    }

    /** ButtonVariants.Button(onClick, modifier, enabled, shape, colors, contentPadding, interactionSource, content) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void a(Function0<Unit> onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            PaddingValues contentPadding, MutableInteractionSource interactionSource,
            Function3<? super RowScope, ? super Composer, ? super Integer, ?> content, Composer composer, int changed, int defaults) {
        ButtonVariants.INSTANCE.Button(onClick, modifier, enabled, shape, colors, contentPadding, interactionSource, (Function3) content,
                composer, changed, defaults);
    }
}
