/*
 * Creates two composable wrappers once, during class initialisation. Each uses a
 * ComposeSlotContent constant, a fixed integer key and false, and is kept in a static final field
 * for reuse.
 */
package ai.echo.core.ui.component;

public abstract class SpecialOfferComposables {
    public static final androidx.compose.runtime.internal.a_2 lambda1;

    public static final androidx.compose.runtime.internal.a_2 lambda2;

    static {
        ComposeSlotContent var0 = ComposeSlotContent.ImageWithModifier;
        lambda1 = new androidx.compose.runtime.internal.a_2(368946475, var0, false);
        var0 = ComposeSlotContent.AsyncImageContent;
        lambda2 = new androidx.compose.runtime.internal.a_2(-1866098324, var0, false);
        ChatComposables panel = ChatComposables.ChatbotPanel;
        new androidx.compose.runtime.internal.a_2(-635615617, panel, false);
    }
}
