/*
 * A Function0 bound to one ChatMessage and a Function1. Kinds 0 and 1 pass the message's text
 * string to the callback, while any other kind passes the whole ChatMessage, so the argument type
 * the callback must accept depends on kind.
 */
package ai.echo.feature.chat.component;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.chat.model.ChatMessage;

public final class SelectItemAction implements Function0 {
    public final int kind;
    public final Function1 onSelect;
    public final ChatMessage item;

    public SelectItemAction(Function1 onSelect, ChatMessage chatMessage, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.item = chatMessage;
    }

    @Override
    public final Object invoke() {
        String text;
        switch (this.kind) {
            case 0:
                text = this.item.text;
                this.onSelect.invoke(text);
                return Unit.INSTANCE;
            case 1:
                text = this.item.text;
                this.onSelect.invoke(text);
                return Unit.INSTANCE;
            default:
                // For example, kind 2 hands over the ChatMessage object itself rather than its
                // text.
                this.onSelect.invoke(this.item);
                return Unit.INSTANCE;
        }
    }
}
