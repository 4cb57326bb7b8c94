/*
 * Defers an error screen as a two-argument composable callback. The error, the retry and dismiss
 * callbacks, a modifier and one extra slot are stored. invoke() forwards them, with the first
 * argument as a j_2, to one of three ErrorContent functions chosen by caseIndex.
 */
package ai.echo.core.ui.component;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ErrorContent implements Function2 {
    public final int caseIndex;
    public final Throwable error;
    public final Function0<Unit> onRetry;
    public final Function0<Unit> onDismiss;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Holds PaddingValues for cases 0 and 1, and an a_2 content object for any other index. A
     * mismatch fails at the cast in invoke().
     */
    public final Object paddingOrContent;

    /**
     * i2 becomes caseIndex, and i is not read.
     */
    public ErrorContent(Throwable error, Function0<Unit> function0, Function0<Unit> function02, androidx.compose.ui.Modifier modifier, Object obj, int i, int i2) {
        this.caseIndex = i2;
        this.error = error;
        this.onRetry = function0;
        this.onDismiss = function02;
        this.modifier = modifier;
        this.paddingOrContent = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                // The second argument is read as an int and dropped, and each call passes
                // v_2.d0(1) instead.
                androidx.compose.runtime.j_2 composerScope = (androidx.compose.runtime.j_2) obj;
                ((Number) obj2).intValue();
                ChatComponents.ErrorContent(this.error, this.onRetry, this.onDismiss, this.modifier, (androidx.compose.foundation.layout.PaddingValues) this.paddingOrContent, composerScope, androidx.compose.runtime.v_2.d0(1));
                return Unit.INSTANCE;
            // Index 1 uses the paywall screen's ErrorContent with the same arguments as case 0.
            case 1:
                androidx.compose.runtime.j_2 composerScope2 = (androidx.compose.runtime.j_2) obj;
                ((Number) obj2).intValue();
                PaywallScreenKt.ErrorContent(this.error, this.onRetry, this.onDismiss, this.modifier, (androidx.compose.foundation.layout.PaddingValues) this.paddingOrContent, composerScope2, androidx.compose.runtime.v_2.d0(1));
                return Unit.INSTANCE;
            // Index 2 and every other value outside 0 and 1 go to PaywallComponents.ErrorContent.
            default:
                androidx.compose.runtime.j_2 composerScope3 = (androidx.compose.runtime.j_2) obj;
                ((Number) obj2).intValue();
                PaywallComponents.ErrorContent(this.error, this.onRetry, this.onDismiss, (androidx.compose.ui.Modifier) this.modifier, (androidx.compose.runtime.internal.a_2) this.paddingOrContent, composerScope3, androidx.compose.runtime.v_2.d0(1));
                return Unit.INSTANCE;
        }
    }
}
