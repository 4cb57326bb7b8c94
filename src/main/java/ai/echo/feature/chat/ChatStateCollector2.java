/*
 * Handles each value delivered to its a method in one of three ways, chosen by kind. Kind 0
 * reports a drawer open or close to analytics, kind 1 computes a boolean from an animation into a
 * state, and kind 2 records back gesture progress. target, source and state are cast differently
 * in each branch, so each kind needs matching objects. The three-argument constructor always picks
 * kind 2.
 */
package ai.echo.feature.chat;

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState;
import androidx.compose.runtime.c1_2;
import androidx.compose.runtime.k1_2;
import androidx.compose.runtime.l1_2;
import androidx.compose.runtime.n2_2;
import androidx.compose.runtime.z0_2;

import base.Unit;

import coroutine.Continuation;

import functions.Function0;
import functions.Function2;

import app.ui.compose.ComposeHelpers;

import model.Conversation;

import tracking.AnalyticsClient;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.EmptyList;

public final class ChatStateCollector2 implements kotlinx.coroutines.flow.g {
    public final int kind;
    public final n2_2 state;
    public final Object target;
    public final Object source;

    public ChatStateCollector2(n2_2 state, c1_2 target, z0_2 source) {
        kind = 2;
        this.state = state;
        this.target = target;
        this.source = source;
    }

    /**
     * General constructor. Kind 0 expects an AnalyticsClient target and a nullable Conversation
     * source; kind 1 expects a k1_2 target and an animation z0_2 source.
     */
    public ChatStateCollector2(Object target, Object source, n2_2 state, int kind) {
        this.kind = kind;
        this.target = target;
        this.source = source;
        this.state = state;
    }

    @Override
    public final Object a(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        Object object = source;
        Object object2 = target;
        n2_2 state = this.state;
        switch (kind) {
            case 0:
                // Drawer opened or closed: run the callback on open and track the event
                boolean booleanValue = (Boolean) obj;
                if (booleanValue) {
                    ((Function0) state.getValue()).invoke();
                }
                // Only the event name depends on the flag; the empty Pair array adds no extra
                // pairs.
                String sheetState = booleanValue ? "drawerOpen" : "drawerClosed";
                Pair[] pairArr = new Pair[0];
                Conversation chatDraft = (Conversation) object;
                String id;
                List chat;
                // Both payload properties are built from the same id. With no draft or a null id,
                // the payload becomes the empty list rather than null.
                if (chatDraft != null && (id = chatDraft.id) != null) {
                    chat = kotlin.collections.u_2.i(new ai.echo.core.data.analytics.AnalyticsEvent[] {
                        new ai.echo.core.data.analytics.ConversationEventProperty(id),
                        new ai.echo.core.data.analytics.MessageEventProperty(id)});
                } else {
                    chat = null;
                }
                if (chat == null) chat = EmptyList.a;
                ComposeHelpers.trackEventWithPayload((AnalyticsClient) object2, sheetState, pairArr, chat);
                return unit;
            case 1:
                // Starts false, so a false input, or a true input whose function returns false,
                // stores false.
                boolean value = false;
                if ((Boolean) obj) {
                    Function2 function = (Function2) state.getValue();
                    androidx.compose.animation.core.z0_2 animationState = (androidx.compose.animation.core.z0_2) object;
                    value = (Boolean) function.invoke(animationState.a.a(), animationState.d.getValue());
                }
                ((l1_2) (k1_2) object2).setValue(Boolean.valueOf(value));
                return unit;
            default:
                // Back gesture progress, only while more than one entry is on the stack
                androidx.activity.b_2 backEvent = (androidx.activity.b_2) obj;
                // The target flag is only set to TRUE here and never reset. Nothing is written
                // when the list has one entry or none.
                if (((List) state.getValue()).size() > 1) {
                    ((c1_2) object2).setValue(Boolean.TRUE);
                    ((ParcelableSnapshotMutableFloatState) (z0_2) object).i(backEvent.c);
                }
                return unit;
        }
    }
}
