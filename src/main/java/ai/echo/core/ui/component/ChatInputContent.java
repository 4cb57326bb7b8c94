/*
 * Holds a chatbot, its selection state, click and selection callbacks, a modifier, resources and
 * two sets of changed bits. On each invoke it passes them all to
 * ChatbotItemKt.ChatbotItemWithTheme with the current composer.
 */
package ai.echo.core.ui.component;

public final class ChatInputContent implements kotlin.jvm.functions.Function2 {

    public final app.chat.model.Chatbot chatbot;
    public final boolean isSelected;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function1 onSelected;
    public final androidx.compose.ui.Modifier modifier;
    public final app.ui.resources.Resources2 resources;
    /**
     * changed is reused on every invoke with bit 0 set before it goes through v_2.d0;
     * changedDefault is forwarded exactly as stored.
     */
    public final int changed;
    public final int changedDefault;

    public ChatInputContent(app.chat.model.Chatbot chatbot, boolean isSelected, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function1 onSelected, androidx.compose.ui.Modifier modifier, app.ui.resources.Resources2 resources, int changed, int changedDefault) {
        this.chatbot = chatbot;
        this.isSelected = isSelected;
        this.onClick = onClick;
        this.onSelected = onSelected;
        this.modifier = modifier;
        this.resources = resources;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument must be an Integer; a null or any other type throws before the
        // composable is called.
        androidx.compose.runtime.Composer composerScope = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        int i = androidx.compose.runtime.v_2.d0(this.changed | 1);
        int i2 = this.changedDefault;
        ChatbotItemKt.ChatbotItemWithTheme(this.chatbot, this.isSelected, this.onClick, this.onSelected, this.modifier, this.resources, composerScope, i, i2);
        return kotlin.Unit.INSTANCE;
    }
}
