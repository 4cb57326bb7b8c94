/*
 * Composable content lambda that works out whether an image result exists, remembers a start
 * callback and a size-change handler, and hands them to ImageGeneratorScaffold. The start callback
 * is an ImageGenerateAction over messages, items, onClick and dialogVisible. The size handler is a
 * PaywallStateSetter over expanded, attached to the base modifier through onDpSizeChanged.
 */
package ai.echo.feature.imagegenerator;

import ai.echo.core.ui.component.MessageInputState;
import ai.echo.core.ui.component.PaywallStateSetter;
import ai.echo.core.ui.layout.DpSizeModifierKt;

import androidx.compose.runtime.c1_2;
import androidx.compose.runtime.v0_2;

import java.util.List;

public final class ImageGeneratorContent implements di.n {
    public final p.o imageInfo;
    public final MessageInputState messages;
    public final List items;
    public final di.a_2 onClick;
    public final c1_2 dialogVisible;
    public final c1_2 expanded;

    public ImageGeneratorContent(p.o imageInfo, MessageInputState messages, List items, di.a_2 onClick, c1_2 dialogVisible, c1_2 expanded) {
        this.imageInfo = imageInfo;
        this.messages = messages;
        this.items = items;
        this.onClick = onClick;
        this.dialogVisible = dialogVisible;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.j_2 composerScope = (androidx.compose.runtime.j_2) composerArg;
        androidx.compose.runtime.n composer1;
        // Skip when nothing changed and the composer is skipping
        if ((((Number) changedArg).intValue() & 3) == 2 && (composer1 = (androidx.compose.runtime.n) composerScope).A()) {
            composer1.N();
        } else {
            p.o info = imageInfo;
            // True only when imageInfo is non-null and its g field is non-null; a null imageInfo
            // gives false and is still passed on as null.
            boolean hasResult = (info != null ? info.g : null) != null;
            androidx.compose.runtime.n composer = (androidx.compose.runtime.n) composerScope;
            composer.T(-1815534925);
            MessageInputState messages = this.messages;
            boolean messagesChanged = composer.h(messages);
            List items = this.items;
            boolean itemsChanged = messagesChanged | composer.f(items);
            di.a_2 onClick = this.onClick;
            boolean onClickChanged = itemsChanged | composer.f(onClick);
            Object remembered = composer.J();
            v0_2 empty = androidx.compose.runtime.i_2.a;
            // The cached action is rebuilt when messages, items or onClick differ from the last
            // composition, or when the slot still holds the empty marker on first composition.
            if (onClickChanged || remembered == empty) {
                ImageGenerateAction action = new ImageGenerateAction(messages, items, onClick, dialogVisible, 1);
                composer.d0(action);
                remembered = action;
            }
            di.a_2 onStart = (di.a_2) remembered;
            composer.p(false);
            androidx.compose.ui.l_2 modifier = androidx.compose.ui.l_2.b;
            composer.T(-1815524847);
            Object rememberedResize = composer.J();
            // The size handler depends only on expanded, so it is created once, on first
            // composition, and then reused from the slot on every later recomposition.
            if (rememberedResize == empty) {
                rememberedResize = new PaywallStateSetter(expanded, 10);
                composer.d0(rememberedResize);
            }
            di.k_2 onSizeChanged = (di.k_2) rememberedResize;
            composer.p(false);
            // hasResult and info both come from the same read of imageInfo made at the start of
            // this composition, so they always agree.
            ImageGeneratorComposeFunctions.ImageGeneratorScaffold(hasResult, info, onStart, DpSizeModifierKt.onDpSizeChanged(modifier, onSizeChanged), composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
