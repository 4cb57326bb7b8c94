/*
 * Decides on each invocation whether a send goes ahead or the message-limit route opens instead,
 * reading two state holders and writing a third.
 */
package ai.echo.feature.ancestryanalyzer;

import ai.echo.app.navigation.NavActionHandler;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.chat.model.RateLimits;

public final class RateLimitCheckAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final NavActionHandler $navMessageLimitDismissed;
    public final AncestryAnalyzerViewModel $navController;
    public final State $navigationCommand;
    public final State $reducer;
    public final MutableState $state;

    /**
     * Despite the names, the first parameter is the navigation handler, the second the view model,
     * the third the bypass flag, the fourth the RateLimits holder and the fifth the flag written
     * on refusal.
     */
    public RateLimitCheckAction(NavActionHandler navMessageLimitDismissed, AncestryAnalyzerViewModel navController, State navigationCommand, State reducer, MutableState state) {
        this.$navMessageLimitDismissed = navMessageLimitDismissed;
        this.$navController = navController;
        this.$navigationCommand = navigationCommand;
        this.$reducer = reducer;
        this.$state = state;
    }

    @Override
    public final kotlin.Unit invoke() {
        Integer num;
        RateLimits rateLimits;
        // With this flag true the message is always sent. Otherwise a null RateLimits, a null
        // remaining count or any nonzero count also leads to sendMessage.
        boolean flag = ((Boolean) this.$navigationCommand.getValue()).booleanValue();
        // With no messages left, record it and open the message limit screen instead of sending
        if (flag || (rateLimits = (RateLimits) this.$reducer.getValue()) == null || (num = rateLimits.getDailyMessagesRemaining()) == null || num.intValue() != 0) {
            this.$navController.sendMessage();
        } else {
            // Example: with the flag false and getDailyMessagesRemaining() returning 0, the
            // MutableState is set to true before the handler is invoked with the two route
            // strings, and sendMessage is not called.
            this.$state.setValue(true);
            this.$navMessageLimitDismissed.invoke("ogMessageLimit", "messageLimit");
        }
        return kotlin.Unit.INSTANCE;
    }
}
