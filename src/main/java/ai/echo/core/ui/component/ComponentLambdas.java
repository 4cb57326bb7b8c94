package ai.echo.core.ui.component;

import androidx.compose.runtime.internal.a_2;

/**
 * Each field wraps a composable lambda in a_2 and keys it with a fixed int; the key must stay
 * stable across recompositions.
 */
public abstract class ComponentLambdas {
    public static final a_2 buttonLambda = new a_2(-882687450, ComposeSlotContent.SaveImagePermissionDismissButton, false);
    public static final a_2 cardLambda = new a_2(1986437147, ComposeSlotContent.SaveImagePermissionConfirmButton, false);
    public static final a_2 chipLambda = new a_2(1533812956, ComposeContentLambda2.SavePermissionDialog, false);
}
