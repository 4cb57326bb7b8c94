/*
 * Turns a Boolean input into a call to one of two callbacks, both given the same captured Chatbot.
 * invoke unboxes the argument, routes true to onTrue and false to onFalse, and returns
 * Unit.INSTANCE without passing on either callback's result. The mode value picks a switch branch,
 * but cases 0 through 7 and default all run this same routing.
 */
package ai.echo.feature.discover;

import app.chat.model.Chatbot;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DiscoverBranchHandler implements Function1 {
    /**
     * Called with feed when invoke receives false.
     */
    public final Function1 onFalse;
    public final Chatbot feed;
    /**
     * Called with feed when invoke receives true.
     */
    public final Function1 onTrue;
    /**
     * Switch key for invoke; it does not change which callback runs.
     */
    public final int mode;

    /**
     * Parameter order is onTrue, feed, onFalse, mode, which differs from the field declaration
     * order. Both callbacks share the Function1 type, so swapping them compiles and silently
     * inverts the routing.
     */
    public DiscoverBranchHandler(Function1 onTrue, Chatbot feed, Function1 onFalse, int mode) {
        this.mode = mode;
        this.onTrue = onTrue;
        this.feed = feed;
        this.onFalse = onFalse;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.mode) {
            case 0: {
                // Unboxing the cast Boolean throws NullPointerException on a null argument and
                // ClassCastException on any non-Boolean object.
                boolean checked = (Boolean) object;
                Chatbot conv = this.feed;
                // Exactly one callback runs per call: true reaches onTrue(feed), false reaches
                // onFalse(feed), never both.
                if (checked) {
                    this.onTrue.invoke(conv);
                } else {
                    this.onFalse.invoke(conv);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                boolean checked = (Boolean) object;
                Chatbot conv = this.feed;
                if (checked) {
                    this.onTrue.invoke(conv);
                } else {
                    this.onFalse.invoke(conv);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                boolean checked = (Boolean) object;
                Chatbot conv = this.feed;
                if (checked) {
                    this.onTrue.invoke(conv);
                } else {
                    this.onFalse.invoke(conv);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                boolean checked = (Boolean) object;
                Chatbot conv = this.feed;
                if (checked) {
                    this.onTrue.invoke(conv);
                } else {
                    this.onFalse.invoke(conv);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                boolean checked = (Boolean) object;
                Chatbot conv = this.feed;
                if (checked) {
                    this.onTrue.invoke(conv);
                } else {
                    this.onFalse.invoke(conv);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                boolean checked = (Boolean) object;
                Chatbot conv = this.feed;
                if (checked) {
                    this.onTrue.invoke(conv);
                } else {
                    this.onFalse.invoke(conv);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                boolean checked = (Boolean) object;
                Chatbot conv = this.feed;
                if (checked) {
                    this.onTrue.invoke(conv);
                } else {
                    this.onFalse.invoke(conv);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                boolean checked = (Boolean) object;
                Chatbot conv = this.feed;
                if (checked) {
                    this.onTrue.invoke(conv);
                } else {
                    this.onFalse.invoke(conv);
                }
                return Unit.INSTANCE;
            }
            // Any mode outside 0 to 7 falls through to this branch, which routes the Boolean
            // exactly as the numbered cases do.
            default: {
                boolean checked = (Boolean) object;
                Chatbot conv = this.feed;
                if (checked) {
                    this.onTrue.invoke(conv);
                } else {
                    this.onFalse.invoke(conv);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
