/*
 * Handles an int option passed to a di.k_2 callback. It runs the dismiss callback, starts a block
 * through d0_2.w, and for one option value opens the configured one-link URL.
 */
package ai.echo.feature.ancestryanalyzer;

import ai.echo.config.EchoAppConfig;

import androidx.compose.material3.i0;
import androidx.compose.ui.platform.g2_2;

import kotlinx.coroutines.d0_2;

public final class ScreenActionHandler implements di.k_2 {
    public final di.a_2 $onErrorDismiss;
    public final oi.c_2 $content;
    public final g2_2 $navController;
    public final EchoAppConfig $onSendMessage;
    public final i0 $state;
    public final String $topBarState;

    public ScreenActionHandler(di.a_2 onErrorDismiss, oi.c_2 content, g2_2 navController, EchoAppConfig onSendMessage, i0 state, String topBarState) {
        this.$onErrorDismiss = onErrorDismiss;
        this.$content = content;
        this.$navController = navController;
        this.$onSendMessage = onSendMessage;
        this.$state = state;
        this.$topBarState = topBarState;
    }

    @Override
    public final Object invoke(Object obj) {
        // obj must be a Number, or the cast throws before any callback runs.
        int option = ((Number) obj).intValue();
        // The dismiss callback runs before the block built from $state and $topBarState is passed
        // to d0_2.w along with $content, null and 3.
        this.$onErrorDismiss.invoke();
        AncestryAnalyzerScreenKt$AncestryAnalyzerScreen$6$1$1 launchBlock = new AncestryAnalyzerScreenKt$AncestryAnalyzerScreen$6$1$1(this.$state,
                this.$topBarState, null);
        d0_2.w(this.$content, null, launchBlock, 3);
        // Only option 5 passes $onSendMessage.oneLinkUrl to $navController.a. Every other value
        // only dismisses and starts the block.
        if (option == 5) {
            this.$navController.a(this.$onSendMessage.oneLinkUrl);
        }
        return kotlin.Unit.INSTANCE;
    }
}
