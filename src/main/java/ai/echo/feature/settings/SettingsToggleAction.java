/*
 * Zero-argument callback over a shared c1_2 state: variants 0 and 1 store true, and any other
 * variant returns a d1_2 built from the stored one.
 */
package ai.echo.feature.settings;

import androidx.compose.runtime.c1_2;
import androidx.compose.ui.graphics.d1_2;

import kotlin.Unit;

public final class SettingsToggleAction implements di.a_2 {
    public final int variant;
    public final c1_2 state;

    public SettingsToggleAction(c1_2 state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            // This branch leaves the state untouched and requires it to hold a d1_2, or the cast
            // fails.
            default:
                // Returns a copy of the stored value.
                return new d1_2(((d1_2) this.state.getValue()).a);
        }
    }
}
