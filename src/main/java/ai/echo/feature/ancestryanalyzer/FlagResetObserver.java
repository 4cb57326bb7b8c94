/*
 * Calls a(false) on the stored p0.f_2 when a() runs. All three classId branches do the same thing,
 * so the id chosen has no effect on the outcome.
 */
package ai.echo.feature.ancestryanalyzer;

import androidx.compose.runtime.i0;

public final class FlagResetObserver implements i0 {
    public final int classId;
    public final p0.f_2 drawEffect;

    public FlagResetObserver(p0.f_2 state, int i) {
        this.classId = i;
        this.drawEffect = state;
    }

    @Override
    public final void a() {
        switch (this.classId) {
            case 0:
                this.drawEffect.a(false);
                return;
            case 1:
                this.drawEffect.a(false);
                return;
            default:
                this.drawEffect.a(false);
                return;
        }
    }
}
