/*
 * Wraps the paywall's restore section as a composable lambda object that takes a Composer and
 * change flags. Its fields carry the dismiss callback and the view model into the two actions
 * built on each composition: a close action over onDismiss and the view model, and a paywall
 * action over the view model.
 */
package ai.echo.core.ui.component;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * A composable lambda picked by kind; kind 6 is the paywall's header: the close button, which
 * runs onDismiss and logs proClose, and the restore button, which restores and logs proRestore.
 */
public final class RecommendationCheckBlock implements Function2<Composer, Integer, Unit> {
    public final int kind;
    public final Function0<Unit> onDismiss;
    public final PaywallViewModel viewModel;

    public RecommendationCheckBlock(int kind, Function0<Unit> onDismiss, PaywallViewModel viewModel) {
        this.kind = kind;
        this.onDismiss = onDismiss;
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // When the low two bits of the change flags equal 2 and the composer reports it may skip,
        // the whole group is skipped and the earlier output is kept.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        PaywallComponentsKt.RestoreSection(new AnalyticsCloseAction(onDismiss, viewModel, 0), new PaywallActions(viewModel, 0), null, composer, 0, 4);
        return Unit.INSTANCE;
    }
}
