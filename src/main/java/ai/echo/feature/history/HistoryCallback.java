/*
 * Turns a captured receiver and argument into a no-argument call, picking the target by variant: 0
 * passes a Conversation to a Function1, and any other value builds a CacheEntry.
 */
package ai.echo.feature.history;

import di.Function0;
import di.Function1;

import app.chat.model.Conversation;

import qh.Unit;

public final class HistoryCallback implements Function0 {
    public final /* synthetic */ int variant;
    public final /* synthetic */ Object receiver;
    public final /* synthetic */ Object argument;

    public HistoryCallback(int variant, Object receiver, Object argument) {
        this.variant = variant;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override // di.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((Function1) this.receiver).invoke((Conversation) this.argument);
                return Unit.INSTANCE;
            default:
                // Casts the receiver to i_2, applies its b field as a Function1 to the argument,
                // and wraps the result in a new CacheEntry.
                return new gj.CacheEntry((cj.ComputedValue) ((Function1) ((com.google.android.material.appbar.i_2) this.receiver).b).invoke((ji.ClassKey) this.argument));
        }
    }
}
