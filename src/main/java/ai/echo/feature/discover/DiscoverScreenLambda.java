/*
 * Captures the navigation callbacks, modifier and view model that DiscoverKt.DiscoverRoute needs,
 * then runs that route as a two-argument callback. invoke casts its first argument to the j_2
 * composer and leaves the second unused. It forwards the stored values in constructor order,
 * followed by the composer and a flag from v_2.d0(1).
 */
package ai.echo.feature.discover;

import ai.echo.app.navigation.NavActions;
import ai.echo.app.navigation.NavigationAction;
import ai.echo.app.navigation.PaywallNavigator;

import androidx.compose.runtime.j_2;
import androidx.compose.runtime.v_2;
import androidx.compose.ui.l_2;

import core.Unit;
import functions.Function2;

public final class DiscoverScreenLambda implements Function2 {
    public final NavigationAction onBack;
    public final NavActions onOpenProfile;
    public final NavigationAction onOpenSearch;
    public final NavigationAction onOpenSettings;
    public final NavActions onOpenCreate;
    public final NavigationAction onOpenFeed;
    public final PaywallNavigator onOpenTopic;
    public final NavigationAction onOpenLink;
    public final NavigationAction onOpenShare;
    public final l_2 modifier;
    /**
     * Passed straight through to DiscoverRoute as its last argument before the composer; this
     * class never reads it itself.
     */
    public final DiscoverViewModel listState;

    /**
     * The argument list mixes NavigationAction, NavActions and PaywallNavigator, and positions
     * matter: two NavigationAction arguments swapped would still compile.
     */
    public DiscoverScreenLambda(
        NavigationAction onBack,
        NavActions onOpenProfile,
        NavigationAction onOpenSearch,
        NavigationAction onOpenSettings,
        NavActions onOpenCreate,
        NavigationAction onOpenFeed,
        PaywallNavigator onOpenTopic,
        NavigationAction onOpenLink,
        NavigationAction onOpenShare,
        l_2 modifier,
        DiscoverViewModel listState,
        int i
        ) {
        this.onBack = onBack;
        this.onOpenProfile = onOpenProfile;
        this.onOpenSearch = onOpenSearch;
        this.onOpenSettings = onOpenSettings;
        this.onOpenCreate = onOpenCreate;
        this.onOpenFeed = onOpenFeed;
        this.onOpenTopic = onOpenTopic;
        this.onOpenLink = onOpenLink;
        this.onOpenShare = onOpenShare;
        this.modifier = modifier;
        this.listState = listState;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        j_2 composer = (j_2) object;
        // Uses the fixed input 1 on every call, so the flag passed on does not depend on any
        // captured state.
        int changed = v_2.d0(1);
        DiscoverKt.DiscoverRoute(
            this.onBack,
            this.onOpenProfile,
            this.onOpenSearch,
            this.onOpenSettings,
            this.onOpenCreate,
            this.onOpenFeed,
            this.onOpenTopic,
            this.onOpenLink,
            this.onOpenShare,
            this.modifier,
            this.listState,
            composer,
            changed
        );
        return Unit.INSTANCE;
    }
}
