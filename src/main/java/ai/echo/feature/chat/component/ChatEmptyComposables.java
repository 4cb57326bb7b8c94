/*
 * Creates two shared static a_2 values at class initialization, each from a fixed int key, a
 * ChatComposables icon lambda (warningIcon or sparkleIcon) and the flag false.
 */
package ai.echo.feature.chat.component;

public abstract class ChatEmptyComposables {
    public static final androidx.compose.runtime.internal.a_2 emptyLambda;
    public static final androidx.compose.runtime.internal.a_2 loadingLambda;

    static {
        ChatComposables warningIconLambda = ChatComposables.warningIcon;
        emptyLambda = new androidx.compose.runtime.internal.a_2(1188451801, warningIconLambda, false);

        ChatComposables sparkleIconLambda = ChatComposables.sparkleIcon;
        loadingLambda = new androidx.compose.runtime.internal.a_2(1808525707, sparkleIconLambda, false);
    }
}
