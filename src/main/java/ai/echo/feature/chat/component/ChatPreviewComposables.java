/*
 * Creates two shared static a_2 values at class initialization, each with a fixed int key and
 * false. previewLight is built from ExitDialogLambda.ITEM_LAMBDA and previewDark from
 * EMPTY_ITEM_LAMBDA.
 */
package ai.echo.feature.chat.component;

public abstract class ChatPreviewComposables {
    public static final androidx.compose.runtime.internal.a_2 previewLight;
    public static final androidx.compose.runtime.internal.a_2 previewDark;

    static {
        ExitDialogLambda itemLambda = ExitDialogLambda.ITEM_LAMBDA;
        previewLight = new androidx.compose.runtime.internal.a_2(936862461, itemLambda, false);

        ExitDialogLambda emptyItemLambda = ExitDialogLambda.EMPTY_ITEM_LAMBDA;
        previewDark = new androidx.compose.runtime.internal.a_2(1727482515, emptyItemLambda, false);
    }
}
