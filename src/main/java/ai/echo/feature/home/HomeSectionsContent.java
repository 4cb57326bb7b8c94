/*
 * Defers a HomeScreenKt.FavoritesLayout call, holding its eight arguments in final fields and
 * replaying them when the composer invokes it as a Function2. The incoming changed value is
 * unboxed and dropped, and flags always come from the constant 1.
 */
package ai.echo.feature.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;

import ai.echo.app.navigation.NavigationAction;

import di.Function1;
import di.Function2;

import java.util.List;

import qh.Unit;

public final class HomeSectionsContent implements Function2 {
    public final /* synthetic */ List items;
    public final /* synthetic */ boolean flag;
    /**
     * Three Function1 callbacks and, below, two NavigationAction fields share types, so a swap in
     * the constructor or in the forwarded call compiles silently; keep them in FavoritesLayout's
     * order.
     */
    public final /* synthetic */ Function1 firstCallback;
    public final /* synthetic */ Function1 secondCallback;
    public final /* synthetic */ Function1 thirdCallback;
    public final /* synthetic */ NavigationAction firstAction;
    public final /* synthetic */ NavigationAction secondAction;
    public final /* synthetic */ androidx.compose.ui.l_2 modifier;

    /**
     * The trailing int is accepted but not stored.
     */
    public HomeSectionsContent(List items, boolean flag, Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback, NavigationAction firstAction, NavigationAction secondAction, androidx.compose.ui.l_2 modifier, int i) {
        this.items = items;
        this.flag = flag;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.modifier = modifier;
    }

    @Override // di.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changedFlags = v_2.d0(1);
        HomeScreenKt.FavoritesLayout(this.items, this.flag, this.firstCallback, this.secondCallback, this.thirdCallback, this.firstAction, this.secondAction, this.modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
