/*
 * Defers a HomeScreenKt.HomeRoute call by holding all fifteen of its non-composer arguments in
 * final fields and replaying them when invoked as a Function2 of composer and changed value. The
 * changed value passed in is unboxed and dropped; the route always gets flags computed from the
 * constant 1, and the trailing int given to the constructor is not kept.
 */
package ai.echo.feature.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;

import ai.echo.app.navigation.NavActionHandler;
import ai.echo.app.navigation.NavActions;
import ai.echo.app.navigation.NavigationAction;
import ai.echo.app.navigation.PaywallNavigator;

import di.Function2;

import qh.Unit;

public final class HomeScreenContent implements Function2 {
    /**
     * Eight NavigationAction fields and three NavActions fields share types, so a swapped
     * constructor assignment or call argument compiles without error; field order mirrors
     * HomeRoute's parameter order and must stay aligned with it.
     */
    public final /* synthetic */ NavigationAction firstAction;
    public final /* synthetic */ NavActionHandler navActionHandler;
    public final /* synthetic */ NavActions firstNavActions;
    public final /* synthetic */ NavigationAction secondAction;
    public final /* synthetic */ NavActions secondNavActions;
    public final /* synthetic */ NavigationAction thirdAction;
    public final /* synthetic */ NavActions thirdNavActions;
    public final /* synthetic */ NavigationAction fourthAction;
    public final /* synthetic */ NavigationAction fifthAction;
    public final /* synthetic */ NavigationAction sixthAction;
    public final /* synthetic */ NavigationAction seventhAction;
    public final /* synthetic */ PaywallNavigator paywallNavigator;
    public final /* synthetic */ NavigationAction eighthAction;
    public final /* synthetic */ androidx.compose.ui.l_2 modifier;
    public final /* synthetic */ HomeViewModel viewModel;

    /**
     * Parameters are assigned one-to-one to the fields of the same name; the final int is ignored.
     */
    public HomeScreenContent(NavigationAction firstAction, NavActionHandler navActionHandler, NavActions firstNavActions, NavigationAction secondAction, NavActions secondNavActions, NavigationAction thirdAction, NavActions thirdNavActions, NavigationAction fourthAction, NavigationAction fifthAction, NavigationAction sixthAction, NavigationAction seventhAction, PaywallNavigator paywallNavigator, NavigationAction eighthAction, androidx.compose.ui.l_2 modifier, HomeViewModel viewModel, int i) {
        this.firstAction = firstAction;
        this.navActionHandler = navActionHandler;
        this.firstNavActions = firstNavActions;
        this.secondAction = secondAction;
        this.secondNavActions = secondNavActions;
        this.thirdAction = thirdAction;
        this.thirdNavActions = thirdNavActions;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.sixthAction = sixthAction;
        this.seventhAction = seventhAction;
        this.paywallNavigator = paywallNavigator;
        this.eighthAction = eighthAction;
        this.modifier = modifier;
        this.viewModel = viewModel;
    }

    @Override // di.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The constant 1 is used regardless of what the caller passed, so any changed bits from
        // the original call are not carried over.
        int changedFlags = v_2.d0(1);
        // Arguments go out in exactly the constructor's order, with the composer and derived flags
        // appended last.
        HomeScreenKt.HomeRoute(this.firstAction, this.navActionHandler, this.firstNavActions, this.secondAction, this.secondNavActions, this.thirdAction, this.thirdNavActions, this.fourthAction, this.fifthAction, this.sixthAction, this.seventhAction, this.paywallNavigator, this.eighthAction, this.modifier, this.viewModel, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
