/*
 * Reacts to a Boolean toggle from the chat UI by updating three shared c1_2 holders. On the first
 * call only, it also sends one analytics event. A true value latches minimizedState to true, while
 * expandedState mirrors the value. suggestionShownState gates the event and is set once the event
 * fires. The mode field picks a switch branch, but every branch runs the same steps.
 */
package ai.echo.feature.chat.component;

import androidx.compose.runtime.c1_2;

import analytics.Tracker;
import app.ui.compose.ComposeHelpers;
import core.Unit;
import functions.Function1;
import model.Conversation;

import kotlin.Pair;

public final class ChatMinimizeHandler implements Function1 {
    /**
     * Branch selector for invoke; 0 and any other value reach the same logic.
     */
    public final int mode;
    public final Tracker tracker;
    public final Conversation chatState;
    public final c1_2 minimizedState;
    public final c1_2 expandedState;
    public final c1_2 suggestionShownState;

    public ChatMinimizeHandler(
            Tracker tracker,
            Conversation chatState,
            c1_2 minimizedState,
            c1_2 expandedState,
            c1_2 suggestionShownState,
            int mode) {
        this.mode = mode;
        this.tracker = tracker;
        this.chatState = chatState;
        this.minimizedState = minimizedState;
        this.expandedState = expandedState;
        this.suggestionShownState = suggestionShownState;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.mode) {
            case 0: {
                // Unboxing throws NullPointerException if the caller passes null instead of a
                // Boolean.
                boolean bExpanded = ((Boolean) object).booleanValue();
                // Only true writes minimizedState, so nothing here ever sets it back to false.
                if (bExpanded) {
                    minimizedState.setValue(Boolean.TRUE);
                }
                expandedState.setValue(Boolean.valueOf(bExpanded));
                c1_2 showSuggestionState = suggestionShownState;
                boolean bSuggestionShown = ((Boolean) showSuggestionState.getValue()).booleanValue();
                // The click is reported only once
                if (!bSuggestionShown) {
                    // Inverts the flag into an int: expanding (true) gives 1 ^ 1 = 0, and
                    // collapsing (false) gives 0 ^ 1 = 1.
                    Integer val = (bExpanded ? 1 : 0) ^ 1;
                    Pair[] pairs = new Pair[] {
                            new Pair("minimize", val),
                    };
                    // Ties the event to the conversation by wrapping this chatState's id in the
                    // analytics Conversation type.
                    ai.echo.core.data.analytics.Conversation conv = new ai.echo.core.data.analytics.Conversation(this.chatState.id);
                    ComposeHelpers.trackEvent(this.tracker, "suggButtonClick", pairs, conv);
                    // Setting this after tracking is what makes later calls skip the event; while
                    // it reads true, no further event is sent.
                    showSuggestionState.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }
            default: {
                boolean bExpanded = ((Boolean) object).booleanValue();
                if (bExpanded) {
                    minimizedState.setValue(Boolean.TRUE);
                }
                expandedState.setValue(Boolean.valueOf(bExpanded));
                c1_2 showSuggestionState = suggestionShownState;
                boolean bSuggestionShown = ((Boolean) showSuggestionState.getValue()).booleanValue();
                // The click is reported only once
                if (!bSuggestionShown) {
                    Integer val = (bExpanded ? 1 : 0) ^ 1;
                    Pair[] pairs = new Pair[] {
                            new Pair("minimize", val),
                    };
                    ai.echo.core.data.analytics.Conversation conv = new ai.echo.core.data.analytics.Conversation(this.chatState.id);
                    ComposeHelpers.trackEvent(this.tracker, "suggButtonClick", pairs, conv);
                    showSuggestionState.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
