/*
 * Replays DiscoverKt.SectionLayout as a two-argument callback. The stored section, enabled flag,
 * three Function1 callbacks, close callback and modifier are forwarded in constructor order, with
 * the j_2 composer taken from invoke's first argument.
 */
package ai.echo.feature.discover;

import app.chat.model.DiscoverSection;

import androidx.compose.runtime.j_2;
import androidx.compose.runtime.v_2;
import androidx.compose.ui.l_2;

import core.Unit;
import functions.Function0;
import functions.Function1;
import functions.Function2;

public final class DiscoverSectionLambda implements Function2 {
    public final DiscoverSection state;
    public final boolean enabled;
    public final Function1 onSelect;
    public final Function1 onDismiss;
    public final Function1 onRefresh;
    public final Function0 onClose;
    public final l_2 modifier;

    /**
     * onSelect, onDismiss and onRefresh share the Function1 type, so their order must match
     * SectionLayout's or the wrong handler runs.
     */
    public DiscoverSectionLambda(
        DiscoverSection state,
        boolean enabled,
        Function1 onSelect,
        Function1 onDismiss,
        Function1 onRefresh,
        Function0 onClose,
        l_2 modifier,
        int i
        ) {
        this.state = state;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onRefresh = onRefresh;
        this.onClose = onClose;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        j_2 composer = (j_2) object;
        // The second invoke argument is ignored, and the flag always comes from v_2.d0(1).
        int changed = v_2.d0(1);
        DiscoverKt.SectionLayout(
            this.state,
            this.enabled,
            this.onSelect,
            this.onDismiss,
            this.onRefresh,
            this.onClose,
            this.modifier,
            composer,
            changed
        );
        return Unit.INSTANCE;
    }
}
