/*
 * Defers one of three composable calls until Compose invokes it with a Composer: a chat message
 * list, an image attachment view or an image-generator message list. Three constructors set kind
 * to 0, 1 or 2 and reuse the same fields for arguments of different types. invoke casts the fields
 * back according to kind. Each branch derives its changed flags from a constant, so the
 * constructor's flags argument never reaches the callee.
 */
package ai.echo.feature.ancestryanalyzer.component;

import ai.echo.feature.attachment.AttachmentRouteKt;
import ai.echo.feature.imagegenerator.ImageGeneratorComposeFunctions;

import androidx.compose.foundation.layout.y0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.chat.model.Attachment;
import app.chat.model.Conversation;

import java.util.List;

public final class ContentRenderLambda implements Function2 {
    public final int kind;
    /**
     * For kind 0 the Conversation, for kind 1 the Attachment, and for kind 2 a Function1 passed as
     * the fifth argument of MessageListLayout.
     */
    public final Object source;
    /**
     * The List for kinds 0 and 2, or the secondary Function0 for kind 1.
     */
    public final Object items;
    public final Function0 onClick;
    public final Function onAction;
    /**
     * A Function1 for kinds 0 and 2, or the o0.b_2 controller for kind 1.
     */
    public final Object state;
    /**
     * The y0_2 padding for kinds 0 and 2, or the androidx.compose.material3.i0 host state for kind
     * 1.
     */
    public final Object layoutSpec;
    public final androidx.compose.ui.o modifier;

    public ContentRenderLambda(Conversation conversation, List list, Function0 onClick, Function1 onAction, Function1 onStateChange, androidx.compose.ui.o modifier, y0_2 padding, int flags) {
        this.kind = 0;
        this.source = conversation;
        this.items = list;
        this.onClick = onClick;
        this.onAction = onAction;
        this.state = onStateChange;
        this.modifier = modifier;
        this.layoutSpec = padding;
    }

    public ContentRenderLambda(Attachment attachment, Function0 onClick, Function0 secondaryAction, Function0 onAction, androidx.compose.ui.o modifier, o0.b_2 controller, androidx.compose.material3.i0 hostState, int flags) {
        this.kind = 1;
        this.source = attachment;
        this.onClick = onClick;
        // items is reused here for the secondary action, which is why the kind 1 branch casts it
        // to Function0.
        this.items = secondaryAction;
        this.onAction = onAction;
        this.modifier = modifier;
        this.state = controller;
        this.layoutSpec = hostState;
    }

    public ContentRenderLambda(List list, Function0 onClick, Function1 onAction, Function1 onStateChange, Function1 onSourceAction, androidx.compose.ui.o modifier, y0_2 padding, int flags) {
        this.kind = 2;
        this.items = list;
        this.onClick = onClick;
        this.onAction = onAction;
        this.state = onStateChange;
        // The extra Function1 goes into source because items already holds the list for this kind.
        this.source = onSourceAction;
        this.modifier = modifier;
        this.layoutSpec = padding;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final int attachmentFlags;
        final int imageListFlags;
        final int messageListFlags;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.kind) {
            case 0:
                messageListFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                ChatComponentsKt.MessageList((Conversation)this.source, (List)this.items, this.onClick, (Function1)this.onAction, (Function1)this.state, this.modifier, (y0_2)this.layoutSpec, composer, messageListFlags);
                break;
            case 1:
                // This branch derives its flags from 1572865, while the two list branches use 1.
                attachmentFlags = RecomposeScopeImplKt.updateChangedFlags(1572865);
                AttachmentRouteKt.ImageAttachmentContent((Attachment)this.source, this.onClick, (Function0)this.items, (Function0)this.onAction, this.modifier, (o0.b_2)this.state, (androidx.compose.material3.i0)this.layoutSpec, composer, attachmentFlags);
                break;
            // Reached for kind 2 and for any other value, though only the three constructors set
            // kind.
            default:
                imageListFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                ImageGeneratorComposeFunctions.MessageListLayout((List)this.items, this.onClick, (Function1)this.onAction, (Function1)this.state, (Function1)this.source, this.modifier, (y0_2)this.layoutSpec, composer, imageListFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
