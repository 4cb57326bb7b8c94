/*
 * Creates three shared static a_2 values once at class initialization, each with its own fixed int
 * key and the flag false. headerLambda holds ChatComposables.thumbsUpIcon, footerLambda holds
 * thumbsDownIcon and bannerLambda holds feedbackResultButton.
 */
package ai.echo.feature.chat.component;

public abstract class ChatHeaderComposables {
    public static final androidx.compose.runtime.internal.a_2 headerLambda;
    public static final androidx.compose.runtime.internal.a_2 footerLambda;
    public static final androidx.compose.runtime.internal.a_2 bannerLambda;

    static {
        ChatComposables thumbsUpIcon = ChatComposables.thumbsUpIcon;
        headerLambda = new androidx.compose.runtime.internal.a_2(698676478, thumbsUpIcon, false);

        ChatComposables thumbsDownIcon = ChatComposables.thumbsDownIcon;
        footerLambda = new androidx.compose.runtime.internal.a_2(-122142361, thumbsDownIcon, false);

        ChatComposables feedbackResultButton = ChatComposables.feedbackResultButton;
        bannerLambda = new androidx.compose.runtime.internal.a_2(-1943102076, feedbackResultButton, false);
    }
}
