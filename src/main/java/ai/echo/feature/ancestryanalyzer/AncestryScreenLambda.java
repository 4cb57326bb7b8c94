/*
 * Wraps one AncestryAnalyzerRouteKt.AncestryAnalyzerRoute call as a two-argument function. The
 * constructor stores a callback, the navigation objects, a modifier and the view model. invoke
 * replays them with the composerScope and v_2.d0(1), ignoring its int argument.
 */
package ai.echo.feature.ancestryanalyzer;

import ai.echo.app.navigation.NavActionHandler;
import ai.echo.app.navigation.NavigationAction;

public final class AncestryScreenLambda implements di.n {
    public final di.a_2 $modifier;
    public final NavigationAction $navController;
    public final NavActionHandler $navigationCommand;
    public final AncestryAnalyzerViewModel $navigator;
    public final androidx.compose.ui.l_2 $onNavigate;

    /**
     * Field names are shifted from their contents: $modifier stores the di.a_2 function and
     * $onNavigate stores the modifier. The trailing int is not kept.
     */
    public AncestryScreenLambda(di.a_2 function, NavigationAction navigationAction, NavActionHandler navActionHandler, androidx.compose.ui.l_2 modifier, AncestryAnalyzerViewModel ancestryAnalyzerViewModel, int i) {
        this.$modifier = function;
        this.$navController = navigationAction;
        this.$navigationCommand = navActionHandler;
        this.$onNavigate = modifier;
        this.$navigator = ancestryAnalyzerViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.j_2 composerScope = (androidx.compose.runtime.j_2) obj;
        ((Number) obj2).intValue();
        // Arguments follow the constructor's parameter order, not the field names, so the function
        // comes first and the modifier fourth.
        AncestryAnalyzerRouteKt.AncestryAnalyzerRoute(this.$modifier, this.$navController, this.$navigationCommand, this.$onNavigate, this.$navigator, composerScope, androidx.compose.runtime.v_2.d0(1));
        return kotlin.Unit.INSTANCE;
    }
}
