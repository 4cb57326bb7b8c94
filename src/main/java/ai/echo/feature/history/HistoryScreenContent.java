/*
 * Wraps a HistoryScreenKt.HistoryRoute call as a Function2 of composer and changed value, holding
 * the ten route arguments in final fields until the composer invokes it. invoke ignores the
 * incoming changed value and always passes flags derived from the constant 1, so no captured
 * changed bits reach the route.
 */
package ai.echo.feature.history;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;

import ai.echo.app.navigation.NavActions;
import ai.echo.app.navigation.NavigationAction;
import ai.echo.app.navigation.PaywallNavigator;

import di.Function2;

import qh.Unit;

public final class HistoryScreenContent implements Function2 {
    /**
     * Four NavigationAction fields and three NavActions fields share types, so a swapped
     * assignment or call argument compiles silently; their order must match HistoryRoute's
     * parameter list.
     */
    public final /* synthetic */ NavigationAction firstAction;
    public final /* synthetic */ NavActions firstNavActions;
    public final /* synthetic */ NavActions secondNavActions;
    public final /* synthetic */ NavActions thirdNavActions;
    public final /* synthetic */ NavigationAction secondAction;
    public final /* synthetic */ PaywallNavigator paywallNavigator;
    public final /* synthetic */ NavigationAction thirdAction;
    public final /* synthetic */ NavigationAction fourthAction;
    public final /* synthetic */ androidx.compose.ui.l_2 modifier;
    public final /* synthetic */ HistoryViewModel viewModel;

    /**
     * The trailing int parameter is accepted but not stored, so invoke has no captured bits to
     * pass on.
     */
    public HistoryScreenContent(NavigationAction firstAction, NavActions firstNavActions, NavActions secondNavActions, NavActions thirdNavActions, NavigationAction secondAction, PaywallNavigator paywallNavigator, NavigationAction thirdAction, NavigationAction fourthAction, androidx.compose.ui.l_2 modifier, HistoryViewModel viewModel, int i) {
        this.firstAction = firstAction;
        this.firstNavActions = firstNavActions;
        this.secondNavActions = secondNavActions;
        this.thirdNavActions = thirdNavActions;
        this.secondAction = secondAction;
        this.paywallNavigator = paywallNavigator;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.modifier = modifier;
        this.viewModel = viewModel;
    }

    @Override // di.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changedFlags = v_2.d0(1);
        HistoryScreenKt.HistoryRoute(this.firstAction, this.firstNavActions, this.secondNavActions, this.thirdNavActions, this.secondAction, this.paywallNavigator, this.thirdAction, this.fourthAction, this.modifier, this.viewModel, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
