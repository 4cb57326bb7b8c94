/*
 * Wraps a HomeScreenKt.SectionPlaceholder call with one captured modifier as a Function2 that the
 * composer can invoke later.
 */
package ai.echo.feature.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;
import androidx.compose.ui.o;

import di.Function2;

import qh.Unit;

public final class HomeModifierContent implements Function2 {
    public final /* synthetic */ o modifier;

    public HomeModifierContent(o modifier, int i) {
        this.modifier = modifier;
    }

    @Override // di.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming changed value is unboxed and discarded; flags always come from the constant
        // 7, and the constructor's int is never stored.
        int changedFlags = v_2.d0(7);
        HomeScreenKt.SectionPlaceholder(this.modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
