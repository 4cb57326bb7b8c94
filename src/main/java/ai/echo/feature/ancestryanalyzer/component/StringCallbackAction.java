/*
 * Hands data from a chat message to a one-argument callback when invoked. Kind 2 passes the
 * ChatMessage itself, and every other kind passes its content string. The content is read through
 * getContent on each invoke rather than captured at construction.
 */
package ai.echo.feature.ancestryanalyzer.component;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.chat.model.ChatMessage;

public final class StringCallbackAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final ChatMessage sourceModel;

    public StringCallbackAction(Function1 callback, ChatMessage chatMessage, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.sourceModel = chatMessage;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1, like the default branch, read the content at the moment of the
                // call and pass it as a String.
                String firstContent = this.sourceModel.getContent();
                this.callback.invoke(firstContent);
                break;
            case 1:
                String secondContent = this.sourceModel.getContent();
                this.callback.invoke(secondContent);
                break;
            case 2:
                // The callback receives the whole message here, so a kind 2 caller must supply a
                // Function1 that accepts a ChatMessage.
                this.callback.invoke(this.sourceModel);
                break;
            default:
                String str = this.sourceModel.getContent();
                this.callback.invoke(str);
                break;
        }
        return Unit.INSTANCE;
    }
}
