/*
 * Defers one of two composable calls until the composer invokes it, storing that call's arguments
 * in shared slots set by the constructor: variant 0 renders HistoryList from a Map, variant 1
 * renders ChatResources.TitledItem from a title and subtitle. invoke reads the variant to decide
 * how to cast the slots back, so each slot's type depends on which constructor built the object.
 */
package ai.echo.feature.history;

import androidx.compose.foundation.layout.w0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;
import androidx.compose.ui.o;

import ei.ChatResources;

import di.Function0;
import di.Function1;
import di.Function2;

import java.util.Map;

import qh.Unit;

public final class HistoryDispatchContent implements Function2 {
    public final /* synthetic */ int variant;
    public final /* synthetic */ Object first;
    public final /* synthetic */ Object second;
    public final /* synthetic */ boolean flag;
    public final /* synthetic */ Object third;
    public final /* synthetic */ Object fourth;

    /**
     * Sets variant 0; here second holds the Function1 callback rather than a String, and the
     * trailing int is not stored.
     */
    public HistoryDispatchContent(Map map, boolean flag, Function1 callback, androidx.compose.ui.l_2 modifier, w0 layoutValue, int i) {
        this.variant = 0;
        this.first = map;
        this.flag = flag;
        this.second = callback;
        this.third = modifier;
        this.fourth = layoutValue;
    }

    /**
     * Sets variant 1; third holds the click Function0 and fourth the modifier, matching the casts
     * in the default branch.
     */
    public HistoryDispatchContent(String title, String subtitle, boolean flag, Function0 onClick, o modifier, int i) {
        this.variant = 1;
        this.first = title;
        this.second = subtitle;
        this.flag = flag;
        this.third = onClick;
        this.fourth = modifier;
    }

    @Override // di.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (this.variant) {
            case 0:
                ((Integer) changedArg).intValue();
                // The incoming changed value is only unboxed and then ignored; the flags passed on
                // come from fixed constants instead.
                int changedFlags = v_2.d0(1);
                HistoryScreenKt.HistoryList((Map) this.first, this.flag, (Function1) this.second, (androidx.compose.ui.l_2) this.third, (w0) this.fourth, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                ((Integer) changedArg).intValue();
                int itemChangedFlags = v_2.d0(24577);
                ChatResources.TitledItem((String) this.first, (String) this.second, this.flag, (Function0) this.third, (o) this.fourth, composer, itemChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
