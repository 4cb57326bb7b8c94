/*
 * Zero-argument wrapper that calls action with the Chatbot captured at construction and returns
 * Unit.INSTANCE, ignoring what action returns. One instance can be invoked repeatedly and passes
 * the same feed each time.
 */
package ai.echo.feature.discover;

import app.chat.model.Chatbot;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DiscoverActionThunk implements Function0 {
    /**
     * Chooses among cases 0 to 7 and default; each case makes the same action.invoke(feed) call,
     * so any int gives the same behavior.
     */
    public final int mode;
    public final Function1 action;
    public final Chatbot feed;

    public DiscoverActionThunk(Function1 action, Chatbot feed, int mode) {
        this.mode = mode;
        this.action = action;
        this.feed = feed;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                this.action.invoke(this.feed);
                return Unit.INSTANCE;
            }
            case 1: {
                this.action.invoke(this.feed);
                return Unit.INSTANCE;
            }
            case 2: {
                this.action.invoke(this.feed);
                return Unit.INSTANCE;
            }
            case 3: {
                this.action.invoke(this.feed);
                return Unit.INSTANCE;
            }
            case 4: {
                this.action.invoke(this.feed);
                return Unit.INSTANCE;
            }
            case 5: {
                this.action.invoke(this.feed);
                return Unit.INSTANCE;
            }
            case 6: {
                this.action.invoke(this.feed);
                return Unit.INSTANCE;
            }
            case 7: {
                this.action.invoke(this.feed);
                return Unit.INSTANCE;
            }
            // Values outside 0 to 7, including negatives, land here and still invoke action with
            // feed.
            default: {
                this.action.invoke(this.feed);
                return Unit.INSTANCE;
            }
        }
    }
}
