/*
 * A Function1 that receives a boxed Integer index; kind decides how items is read. Kind 0 reads
 * items as a java.util.List. Any other kind casts it to u0.d_2 and then u0.c_2, indexes that
 * value's a list and casts the element to String. Both paths forward the item to onSelect, set
 * expanded to false, then report a suggClick event carrying the index under answerNumber and the
 * Conversation id in ChatEventParams.
 */
package ai.echo.feature.chat.component;

import ai.echo.core.data.analytics.ChatEventParams;
import analytics.AnalyticsTracker;
import androidx.compose.runtime.c1_2;
import app.ui.compose.ComposeHelpers;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import model.Conversation;

import java.util.List;

// Passes the suggestion at the clicked index on, collapses the list and logs the click
public final class SuggestionClickAction implements Function1 {
    public final int kind;
    public final Function1 onSelect;
    /**
     * Typed Object because its shape depends on kind; a mismatch surfaces as a ClassCastException
     * on the first click.
     */
    public final Object items;
    public final AnalyticsTracker analytics;
    public final Conversation message;
    public final c1_2 expanded;

    public SuggestionClickAction(Function1 onSelect, Object items, AnalyticsTracker analytics, Conversation message, c1_2 expanded, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.items = items;
        this.analytics = analytics;
        this.message = message;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object indexArg) {
        int kind = this.kind;
        Integer index = (Integer) indexArg;

        switch (kind) {
            case 0:
                int intValue = index.intValue();
                // An index outside the list throws before onSelect runs, so neither the collapse
                // nor the tracking happens; for example, index 3 on a three-item list fails here.
                Object item = ((List) this.items).get(intValue);
                this.onSelect.invoke(item);
                this.expanded.setValue(Boolean.FALSE);
                Pair[] pairs = {new Pair<>("answerNumber", index)};
                ChatEventParams params = new ChatEventParams(this.message.id);
                ComposeHelpers.trackEvent(this.analytics, "suggClick", pairs, params);
                return Unit.INSTANCE;

            default:
                int intValue2 = index.intValue();
                String suggestion = (String) ((u0.c_2) (u0.d_2) this.items).a.get(intValue2);
                this.onSelect.invoke(suggestion);
                this.expanded.setValue(Boolean.FALSE);
                Pair[] pairs2 = {new Pair<>("answerNumber", index)};
                ChatEventParams params2 = new ChatEventParams(this.message.id);
                ComposeHelpers.trackEvent(this.analytics, "suggClick", pairs2, params2);
                return Unit.INSTANCE;
        }
    }
}
