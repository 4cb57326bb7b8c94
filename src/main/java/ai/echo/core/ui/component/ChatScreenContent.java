package ai.echo.core.ui.component;

/**
 * Recompose lambda that calls MessageActions again with every captured argument.
 */
public final class ChatScreenContent implements di.n {
    public ChatScreenContent(app.chat.model.ChatMessage chatMessage, app.chat.model.ChatbotInfo chatbotInfo, boolean selected, di.a_2 onPrimary, di.a_2 onSecondary, di.a_2 onTertiary, di.k_2 onSelectAction, di.k_2 onCopyAction, androidx.compose.ui.l_2 modifier, extras.MessageExtras extra, int changed) {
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The changed flags are fixed at 1, so the captured changed value is not used.
        int i = androidx.compose.runtime.v_2.d0(1);
        MessageInputLayoutKt.MessageActions(this.message, this.chatbotInfo, this.selected, this.onPrimary, this.onSecondary, this.onTertiary, this.onSelectAction, this.onCopyAction, this.modifier, this.extra, composer, i);
        return qh.r_2.a;
    }

    public final di.a_2 onSecondary;
    public final androidx.compose.ui.l_2 modifier;
    public final app.chat.model.ChatMessage message;
    public final extras.MessageExtras extra;
    public final boolean selected;
    public final app.chat.model.ChatbotInfo chatbotInfo;
    public final di.a_2 onPrimary;
    public final di.a_2 onTertiary;
    public final di.k_2 onCopyAction;
    public final di.k_2 onSelectAction;
}
