/*
 * Defers a call to one of two composables, a message with actions or an action prompt, until
 * Compose invokes it with a Composer. Each constructor fixes kind and packs its arguments into
 * shared fields, so what a field holds depends on which constructor ran. invoke casts the fields
 * back according to kind. The changed value sent to either callee is always derived from the
 * constant 1, not from the constructor's flags or from obj2.
 */
package ai.echo.feature.ancestryanalyzer.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import common.ActionPromptKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.chat.model.ChatMessage;
import app.chat.model.ChatbotInfo;

public final class ComposeContentLambda implements Function2 {
    public final int kind;
    /**
     * label holds the label String for kind 1 or the ChatbotInfo for kind 0. hint holds the hint
     * String for kind 1 or the secondary Function0 for kind 0.
     */
    public final Object label;
    public final Object hint;
    /**
     * Holds the title String for kind 1 or the ChatMessage for kind 0.
     */
    public final Object titleOrModel;
    public final Function0 onAction;
    public final androidx.compose.ui.l_2 modifier;
    public final p0.a_2 colors;

    public ComposeContentLambda(String title, String label, String hint, Function0 onAction, androidx.compose.ui.l_2 modifier, p0.a_2 colors, int flags) {
        this.kind = 1;
        this.titleOrModel = title;
        this.label = label;
        this.hint = hint;
        this.onAction = onAction;
        this.modifier = modifier;
        this.colors = colors;
    }

    public ComposeContentLambda(ChatMessage chatMessage, ChatbotInfo chatbotInfo, Function0 onAction, Function0 secondaryAction, androidx.compose.ui.l_2 modifier, p0.a_2 colors, int flags) {
        this.kind = 0;
        this.titleOrModel = chatMessage;
        this.label = chatbotInfo;
        this.onAction = onAction;
        this.hint = secondaryAction;
        this.modifier = modifier;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final int changedFlags;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // obj2 is only cast to Integer, so a non-Integer argument throws, while its value is
        // unused; the flags always come from 1.
        changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        Composer currentComposer = composer;
        // Only the constructors set kind, so the casts in each branch match the types that
        // constructor stored. Any kind other than 0 takes the prompt branch.
        switch (this.kind) {
            case 0:
                ChatComponentsKt.MessageWithActions((ChatMessage)this.titleOrModel, (ChatbotInfo)this.label, this.onAction, (Function0)this.hint, this.modifier, this.colors, currentComposer, changedFlags);
                break;
            default:
                ActionPromptKt.ActionPrompt((String)this.titleOrModel, (String)this.label, (String)this.hint, this.onAction, this.modifier, this.colors, currentComposer, changedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
