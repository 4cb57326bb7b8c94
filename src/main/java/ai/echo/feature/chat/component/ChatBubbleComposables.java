/*
 * Builds four shared static a_2 values once, during class initialization, each from a fixed int
 * key, a singleton lambda and the flag false. The first two take their lambdas from
 * ExitDialogLambda and the last two from ChatComposables. The class is abstract and exposes only
 * these fields.
 */
package ai.echo.feature.chat.component;

public abstract class ChatBubbleComposables {
    public static final androidx.compose.runtime.internal.a_2 bubbleLambda;
    public static final androidx.compose.runtime.internal.a_2 avatarLambda;
    public static final androidx.compose.runtime.internal.a_2 typingLambda;
    public static final androidx.compose.runtime.internal.a_2 statusLambda;

    static {
        ExitDialogLambda textLambda = ExitDialogLambda.TEXT_LAMBDA;
        bubbleLambda = new androidx.compose.runtime.internal.a_2(-1188786953, textLambda, false);

        ExitDialogLambda filledLambda = ExitDialogLambda.FILLED_LAMBDA;
        avatarLambda = new androidx.compose.runtime.internal.a_2(447521180, filledLambda, false);

        ChatComposables titleLambda = ChatComposables.exitDialogTitle;
        typingLambda = new androidx.compose.runtime.internal.a_2(589136257, titleLambda, false);

        ChatComposables exitTextLambda = ChatComposables.exitDialogText;
        statusLambda = new androidx.compose.runtime.internal.a_2(-1682331488, exitTextLambda, false);
    }
}
