package ai.echo.core.ui.component;

import androidx.compose.runtime.internal.a_2;

/**
 * A composable lambda picked by kind, with one captured value. Kind 4 is an image paywall's
 * header for the paywall id it holds; the chat screen's kinds come with the chat feature.
 *
 * Each field wraps a composable lambda in a_2 and keys it with a fixed int; the key must stay
 * stable across recompositions.
 */
public class ComponentLambdas implements kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit> {
    public static final a_2 buttonLambda = new a_2(-882687450, ComposeSlotContent.SaveImagePermissionDismissButton, false);
    public static final a_2 cardLambda = new a_2(1986437147, ComposeSlotContent.SaveImagePermissionConfirmButton, false);
    public static final a_2 chipLambda = new a_2(1533812956, ComposeContentLambda2.SavePermissionDialog, false);

    public final Object arg;
    public final int kind;

    public ComponentLambdas(Object arg, int kind) {
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke(androidx.compose.runtime.Composer composer, Integer changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ImagePaywallKt.ImagePaywallHeader((String) this.arg, composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
