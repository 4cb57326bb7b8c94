package ai.echo.feature.ancestryanalyzer;

import ai.echo.app.navigation.NavActionHandler;

import androidx.compose.runtime.c1_2;

import app.chat.model.RateLimits;

/**
 * Send handler that blocks sending once the daily message allowance is used up, opening the
 * message limit screen instead.
 */
public final class RateLimitCheckAction implements di.a_2 {
    public final NavActionHandler $navMessageLimitDismissed;
    public final AncestryAnalyzerViewModel $navController;
    public final c1_2 $navigationCommand;
    public final c1_2 $reducer;
    public final c1_2 $state;

    public RateLimitCheckAction(NavActionHandler navMessageLimitDismissed, AncestryAnalyzerViewModel navController, c1_2 navigationCommand, c1_2 reducer, c1_2 state) {
        this.$navMessageLimitDismissed = navMessageLimitDismissed;
        this.$navController = navController;
        this.$navigationCommand = navigationCommand;
        this.$reducer = reducer;
        this.$state = state;
    }

    @Override
    public final Object invoke() {
        Integer num;
        RateLimits rateLimits;
        // When this flag is true, sending always proceeds regardless of remaining messages.
        boolean flag = ((Boolean) this.$navigationCommand.getValue()).booleanValue();
        // With no messages left, record it and open the message limit screen instead of sending
        if (flag || (rateLimits = (RateLimits) this.$reducer.getValue()) == null || (num = rateLimits.dailyMessagesRemaining) == null || num.intValue() != 0) {
            // Null limits or null remaining count also send, so only an explicit 0 blocks.
            this.$navController.sendMessage();
        } else {
            this.$state.setValue(true);
            this.$navMessageLimitDismissed.invoke("ogMessageLimit", "messageLimit");
        }
        return qh.r_2.a;
    }
}
