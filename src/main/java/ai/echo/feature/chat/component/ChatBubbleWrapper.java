/*
 * A Function2 that, given a Composer, renders ChatComponents.BlurryAssistantMessage for one
 * Conversation and returns Unit. It uses the click handler, Modifier, p0.a_2 style value and
 * graphics layer captured when it was built. Each invoke repeats that same call with the same
 * stored arguments.
 */
package ai.echo.feature.chat.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import model.Conversation;

public final class ChatBubbleWrapper implements Function2 {
    public final Conversation message;
    public final Function0 onClick;
    public final Modifier modifier;
    public final p0.a_2 bubbleStyle;
    public final androidx.compose.ui.graphics.layer.b_2 graphicsLayer;

    public ChatBubbleWrapper(Conversation conversation, Function0 onClick, Modifier modifier,
                               p0.a_2 bubbleStyle, androidx.compose.ui.graphics.layer.b_2 graphicsLayer, int changed) {
        this.message = conversation;
        this.onClick = onClick;
        this.modifier = modifier;
        this.bubbleStyle = bubbleStyle;
        this.graphicsLayer = graphicsLayer;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The final int argument is d0 applied to the constant 1, independent of the int passed to
        // invoke.
        int changedFlags = androidx.compose.runtime.v_2.d0(1);
        p0.a_2 bubbleStyle = this.bubbleStyle;
        androidx.compose.ui.graphics.layer.b_2 graphicsLayer = this.graphicsLayer;
        ChatComponents.BlurryAssistantMessage(this.message, this.onClick, this.modifier, bubbleStyle, graphicsLayer, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
