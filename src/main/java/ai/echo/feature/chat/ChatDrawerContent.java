/*
 * Compose content for the chat top bar. It builds or reuses two click actions and a Function1,
 * then passes them to ChatComponents.ChatTopBar. All three are built from the captured session,
 * drawer state, input state, message list, callbacks and four c1_2 delegates. Each block follows
 * the same pattern: test for changes, read the stored value with J, build a fresh object only when
 * needed and store it with d0. The first action closes over onOpen and the open and loading
 * delegates, and the second over onNavigate and the open and offset delegates.
 */
package ai.echo.feature.chat;

import ai.echo.app.navigation.NavigationAction;
import ai.echo.core.ui.component.MessageInputState;
import ai.echo.core.ui.component.PaywallStateSetter;
import ai.echo.core.ui.layout.DpSizeModifierKt;
import ai.echo.feature.chat.component.ChatComponents;

import androidx.compose.runtime.c1_2;
import androidx.compose.ui.platform.k1_2;

import base.Unit;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import model.Conversation;

import uistate.PagerState;

import java.util.List;

public final class ChatDrawerContent implements Function2 {
    public final Conversation session;
    public final PagerState drawerState;
    public final MessageInputState inputState;
    public final List messages;
    public final Function0 onOpen;
    public final NavigationAction onNavigate;
    public final c1_2 isOpenState$delegate;
    public final c1_2 isLoadingState$delegate;
    public final c1_2 offsetState$delegate;
    public final c1_2 widthState$delegate;

    public ChatDrawerContent(Conversation session, PagerState drawerState, MessageInputState inputState, List messages, Function0 onOpen, NavigationAction onNavigate, c1_2 isOpenState$delegate, c1_2 isLoadingState$delegate, c1_2 offsetState$delegate, c1_2 widthState$delegate) {
        this.session = session;
        this.drawerState = drawerState;
        this.inputState = inputState;
        this.messages = messages;
        this.onOpen = onOpen;
        this.onNavigate = onNavigate;
        this.isOpenState$delegate = isOpenState$delegate;
        this.isLoadingState$delegate = isLoadingState$delegate;
        this.offsetState$delegate = offsetState$delegate;
        this.widthState$delegate = widthState$delegate;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) p1;
        androidx.compose.runtime.n skippingComposer;
        // The body is skipped only when the low two bits of p2 equal 2 and A() returns true. For
        // example, p2 = 6 gives 6 & 3 = 2, while p2 = 7 gives 3 and always renders.
        if ((((Number) p2).intValue() & 3) == 2 && (skippingComposer = (androidx.compose.runtime.n) composer).A()) {
            skippingComposer.N();
        } else {
            Conversation chat = this.session;
            // This is true only when a session exists and its updatedAt is non-null; a null
            // session yields false.
            boolean hasUpdatedAt = (chat != null ? chat.updatedAt : null) != null;
            androidx.compose.runtime.n composer2 = (androidx.compose.runtime.n) composer;
            composer2.T(-662059612);
            // The non-short-circuit | makes every h and f call run on each pass, so none is
            // skipped once an earlier one reports true.
            boolean areEqual = composer2.h(this.drawerState) | composer2.h(this.inputState) | composer2.f(this.messages);
            Function0 onOpen = this.onOpen;
            boolean changedInstance = areEqual | composer2.f(onOpen);
            Object value$iv = composer2.J();
            Object object = androidx.compose.runtime.i_2.a;
            // A new SendButtonClickAction replaces the stored one when any captured input changed
            // or J returned the i_2.a sentinel; otherwise the stored instance is reused.
            if (changedInstance || value$iv == object) {
                Object effectBlock$iv = new SendButtonClickAction(this.drawerState, this.inputState, this.messages, onOpen, this.isOpenState$delegate, this.isLoadingState$delegate, 1);
                composer2.d0(effectBlock$iv);
                value$iv = effectBlock$iv;
            }
            Function0 function0 = (Function0) value$iv;
            composer2.p(false);
            composer2.T(-662046262);
            boolean it$iv = composer2.h(this.drawerState) | composer2.h(this.inputState) | composer2.f(this.messages);
            NavigationAction onNavigate = this.onNavigate;
            boolean it$iv2 = it$iv | composer2.f(onNavigate);
            Object value$iv2 = composer2.J();
            if (it$iv2 || value$iv2 == object) {
                Object effectBlock$iv2 = new ChatSendAction(this.drawerState, this.inputState, this.messages, onNavigate, this.isOpenState$delegate, this.offsetState$delegate);
                composer2.d0(effectBlock$iv2);
                value$iv2 = effectBlock$iv2;
            }
            Function0 function03 = (Function0) value$iv2;
            composer2.p(false);
            androidx.compose.ui.l_2 modifier = androidx.compose.ui.l_2.b;
            ChatOverlayLambdas chatOverlayLambdas = ChatOverlayLambdas.INSTANCE;
            int it = k1_2.a;
            androidx.compose.ui.o it2 = androidx.compose.ui.a_2.a(modifier, chatOverlayLambdas);
            composer2.T(-662031919);
            Object value$iv3 = composer2.J();
            // Unlike the two blocks above, this one compares no inputs: only the i_2.a sentinel
            // leads to a new PaywallStateSetter built from widthState$delegate and 5.
            if (value$iv3 == object) {
                Object effectBlock$iv3 = new PaywallStateSetter(this.widthState$delegate, 5);
                composer2.d0(effectBlock$iv3);
                value$iv3 = effectBlock$iv3;
            }
            Function1 function1 = (Function1) value$iv3;
            composer2.p(false);
            // The arguments go in a fixed order: the updatedAt flag, the session, the open action
            // and the navigate action. They are followed by the overlay modifier wrapped by
            // onDpSizeChanged with the setter, then null and 0.
            ChatComponents.ChatTopBar(hasUpdatedAt, chat, function0, function03, DpSizeModifierKt.onDpSizeChanged(it2, function1), null, composer2, 0);
        }
        return Unit.INSTANCE;
    }
}
