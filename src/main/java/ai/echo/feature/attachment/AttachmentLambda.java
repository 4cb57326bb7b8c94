/*
 * Restartable composable lambda: it captures up to five values and an id, and each call with a
 * composer and an Integer runs one of five composable functions with those values cast back to
 * their parameter types. Ids 0 to 3 pick screens in this app and any other id calls y_2.e. Values
 * are read by position, so whoever builds an instance must store them in the order the matching
 * case expects.
 */
package ai.echo.feature.attachment;

import ai.echo.app.navigation.NavActions;
import ai.echo.app.navigation.PaywallNavigator;
import ai.echo.config.EchoAppConfig;
import ai.echo.feature.discoversection.DiscoverSectionRouteKt;
import ai.echo.feature.discoversection.DiscoverSectionViewModel;
import ai.echo.feature.favorites.FavoritesKt;
import ai.echo.feature.favorites.FavoritesViewModel;
import ai.echo.feature.splash.SplashScreenKt;
import ai.echo.feature.splash.SplashViewModel;

import androidx.compose.runtime.v_2;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.r0_2;

import ge.y_2;

import qh.Unit;
import qh.e_2;

import di.Function0;
import di.Function1;
import di.Function2;
import di.Function3;

public final class AttachmentLambda implements Function2 {
    public final int id;
    public final e_2 first;
    /**
     * second to fifth hold the other captured arguments; their real types are fixed only by the
     * cast in the case chosen by id.
     */
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * The modifier goes in second, function1 in third, function3 in fourth and the view model in
     * fifth, so positions do not follow the parameter order.
     */
    public AttachmentLambda(Function0 function0, Function1 function1, Function3 function3, Modifier modifier, r0_2 viewModel, int changed, int id) {
        this.id = id;
        this.first = function0;
        this.third = function1;
        this.fourth = function3;
        this.second = modifier;
        this.fifth = viewModel;
    }

    @Override // di.Function2
    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = this.fifth;
        Object obj4 = this.fourth;
        Object obj5 = this.third;
        Object obj6 = this.second;
        Object obj7 = this.first;
        // The second argument must be an Integer, otherwise this cast throws ClassCastException
        // before any screen is called.
        Integer num = (Integer) obj2;
        switch (this.id) {
            case 0:
                androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) obj;
                num.intValue();
                // This case and the splash case pass the fields in order first to fifth; the two
                // route cases pass third and fourth before second, so their modifier goes in
                // fourth position.
                AttachmentRouteKt.ImageAttachmentScreen((Function0) obj7, (Modifier) obj6, (AttachmentViewModel) obj5, (p0.a_2) obj4, (EchoAppConfig) obj3, composer, v_2.d0(1));
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.j_2 composer2 = (androidx.compose.runtime.j_2) obj;
                num.intValue();
                DiscoverSectionRouteKt.DiscoverSectionRoute((Function0) obj7, (NavActions) obj5, (PaywallNavigator) obj4, (Modifier) obj6, (DiscoverSectionViewModel) obj3, composer2, v_2.d0(1));
                return Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.j_2 composer3 = (androidx.compose.runtime.j_2) obj;
                num.intValue();
                FavoritesKt.FavoritesRoute((Function0) obj7, (NavActions) obj5, (PaywallNavigator) obj4, (Modifier) obj6, (FavoritesViewModel) obj3, composer3, v_2.d0(1));
                return Unit.INSTANCE;
            case 3:
                androidx.compose.runtime.j_2 composer4 = (androidx.compose.runtime.j_2) obj;
                num.intValue();
                SplashScreenKt.SplashScreen((Function0) obj7, (Modifier) obj6, (SplashViewModel) obj5, (p0.a_2) obj4, (h0.f_2) obj3, composer4, v_2.d0(1));
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.j_2 composer5 = (androidx.compose.runtime.j_2) obj;
                num.intValue();
                // Any id other than 0 to 3 lands here, and it passes y_2.e a different flags value
                // from the other cases.
                y_2.e((he.c_2) obj7, (androidx.compose.runtime.internal.a_2) obj6, (he.c_2) obj5, (androidx.compose.runtime.internal.a_2) obj4, (androidx.compose.runtime.internal.a_2) obj3, composer5, v_2.d0(27697));
                return Unit.INSTANCE;
        }
    }

    /**
     * Stores each argument in the field of the same position, unlike the typed constructor, which
     * reorders them.
     */
    public AttachmentLambda(e_2 function, Object obj, Object obj2, Object obj3, Object obj4, int changed, int id) {
        this.id = id;
        this.first = function;
        this.second = obj;
        this.third = obj2;
        this.fourth = obj3;
        this.fifth = obj4;
    }
}
