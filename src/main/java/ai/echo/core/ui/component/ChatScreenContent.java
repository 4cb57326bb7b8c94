/*
 * Holds a chat message, its chatbot info, a selection flag, three no-argument callbacks, two
 * one-argument actions, a modifier and message extras. On each invoke it passes them, in
 * constructor order, to MessageInputLayoutKt.MessageActions with the given composer.
 */
package ai.echo.core.ui.component;

public final class ChatScreenContent implements kotlin.jvm.functions.Function2 {
    public ChatScreenContent(app.chat.model.ChatMessage chatMessage, app.chat.model.ChatbotInfo chatbotInfo, boolean selected, kotlin.jvm.functions.Function0 onPrimary, kotlin.jvm.functions.Function0 onSecondary, kotlin.jvm.functions.Function0 onTertiary, kotlin.jvm.functions.Function1 onSelectAction, kotlin.jvm.functions.Function1 onCopyAction, androidx.compose.ui.Modifier modifier, extras.MessageExtras extra, int changed) {
        this.message = chatMessage;
        this.chatbotInfo = chatbotInfo;
        this.selected = selected;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onTertiary = onTertiary;
        this.onSelectAction = onSelectAction;
        this.onCopyAction = onCopyAction;
        this.modifier = modifier;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument must be an Integer; a null or any other type throws before
        // MessageActions runs.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        int i = androidx.compose.runtime.v_2.d0(1);
        MessageInputLayoutKt.MessageActions(this.message, this.chatbotInfo, this.selected, this.onPrimary, this.onSecondary, this.onTertiary, this.onSelectAction, this.onCopyAction, this.modifier, this.extra, composer, i);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Fields are set only by the constructor; onPrimary, onSecondary and onTertiary take no
     * argument, while onSelectAction and onCopyAction take one.
     */
    public final kotlin.jvm.functions.Function0 onSecondary;
    public final androidx.compose.ui.Modifier modifier;
    public final app.chat.model.ChatMessage message;
    public final extras.MessageExtras extra;
    public final boolean selected;
    public final app.chat.model.ChatbotInfo chatbotInfo;
    public final kotlin.jvm.functions.Function0 onPrimary;
    public final kotlin.jvm.functions.Function0 onTertiary;
    public final kotlin.jvm.functions.Function1 onCopyAction;
    public final kotlin.jvm.functions.Function1 onSelectAction;
}
