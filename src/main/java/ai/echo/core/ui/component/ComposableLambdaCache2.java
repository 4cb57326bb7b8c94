/*
 * Keeps one shared a_2 wrapper, built once at class initialization, around
 * ChatComposables.LengthExceededButton with a fixed integer and false.
 */
package ai.echo.core.ui.component;

public abstract class ComposableLambdaCache2 {
    public static final androidx.compose.runtime.internal.a_2 composableLambda;

    static {
        kotlin.jvm.functions.Function2 lengthExceededButton;
        lengthExceededButton = ChatComposables.LengthExceededButton;
        composableLambda = new androidx.compose.runtime.internal.a_2(-1496115104, lengthExceededButton, false);
    }
}
