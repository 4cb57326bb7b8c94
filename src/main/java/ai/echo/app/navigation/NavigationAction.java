/*
 * Turns a fixed id into one navigation step on the held NavController, so each instance serves as
 * a no-argument callback. invoke switches on the id given at construction and builds a route
 * object, either a shared singleton or a new route carrying a source string. It passes that route
 * to NavigationHelper.navigate with an optional PopUpTo, or in one case to popBackStack. Several
 * ids repeat the same step, and the result is always Unit.
 */
package ai.echo.app.navigation;

import androidx.navigation.NavController;

import chat.navigation.ChatDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import navigation.AncestryAnalyzerChatRoute;
import navigation.DiscoverRoute;
import navigation.FavoritesRoute;
import navigation.HistoryRoute;
import navigation.HomeRoute;
import navigation.ImageGeneratorChatRoute;
import navigation.NavigationHelper;
import navigation.OnboardingRoute;
import navigation.PaywallArgs;
import navigation.PopUpTo;
import navigation.SettingsRoute;

public final class NavigationAction implements Function0<Unit> {
    /**
     * Chooses the branch in invoke; ids 0 to 21 have their own cases and all other values take the
     * default.
     */
    public final int id;
    public final NavController navController;

    public NavigationAction(NavController navController, int id) {
        this.id = id;
        this.navController = navController;
    }

    @Override
    public final Unit invoke() {
        switch (this.id) {
            case 0:
                // Chat-style routes get a source string as their first argument, here "discover";
                // in every chat-style case the remaining arguments are left null.
                NavigationHelper.navigate(this.navController, new ImageGeneratorChatRoute("discover", null), null);
                return Unit.INSTANCE;
            case 1:
                NavigationHelper.navigate(this.navController, new AncestryAnalyzerChatRoute("discover", null), null);
                return Unit.INSTANCE;
            case 2:
                // Ids 2, 6 and 17 make this same call, so changing the settings step means editing
                // all three.
                NavigationHelper.navigate(this.navController, SettingsRoute.INSTANCE, null);
                return Unit.INSTANCE;
            // Ids 3 and 7 share this home step.
            case 3:
                // Entries that pass a PopUpTo build it from the target's own class and false. Cases 9
                // and 11 use the ChatDestination class with true instead.
                NavigationHelper.navigate(this.navController, HomeRoute.INSTANCE, new PopUpTo(Reflection.getOrCreateKotlinClass(HomeRoute.class), false));
                return Unit.INSTANCE;
            case 4:
                // Ids 4 and 21 share this history step.
                NavigationHelper.navigate(this.navController, HistoryRoute.INSTANCE, new PopUpTo(Reflection.getOrCreateKotlinClass(HistoryRoute.class), false));
                return Unit.INSTANCE;
            case 5:
                // ChatDestination takes three arguments after the source string, all null here and
                // in ids 12, 18 and the default.
                NavigationHelper.navigate(this.navController, new ChatDestination("history", null, null, null), null);
                return Unit.INSTANCE;
            case 6:
                NavigationHelper.navigate(this.navController, SettingsRoute.INSTANCE, null);
                return Unit.INSTANCE;
            case 7:
                NavigationHelper.navigate(this.navController, HomeRoute.INSTANCE, new PopUpTo(Reflection.getOrCreateKotlinClass(HomeRoute.class), false));
                return Unit.INSTANCE;
            case 8:
                // Ids 8 and 20 share this discover step.
                NavigationHelper.navigate(this.navController, DiscoverRoute.INSTANCE, new PopUpTo(Reflection.getOrCreateKotlinClass(DiscoverRoute.class), false));
                return Unit.INSTANCE;
            case 9:
                NavigationHelper.navigate(this.navController, new ChatDestination("chat", null, null, null), new PopUpTo(Reflection.getOrCreateKotlinClass(ChatDestination.class), true));
                return Unit.INSTANCE;
            case 10:
                // Only this id opens PaywallArgs; its first two strings are fixed and its third
                // argument is null.
                NavigationHelper.navigate(this.navController, new PaywallArgs("specialOffer", "sticky", null), null);
                return Unit.INSTANCE;
            case 11:
                // This case builds an ImageGeneratorChatRoute but passes the ChatDestination class in its
                // PopUpTo, matching case 9.
                NavigationHelper.navigate(this.navController, new ImageGeneratorChatRoute("chat", null), new PopUpTo(Reflection.getOrCreateKotlinClass(ChatDestination.class), true));
                return Unit.INSTANCE;
            case 12:
                // Here the source string is "ancestryAnalyzer", and it goes to ChatDestination
                // rather than to AncestryAnalyzerChatRoute.
                NavigationHelper.navigate(this.navController, new ChatDestination("ancestryAnalyzer", null, null, null), null);
                return Unit.INSTANCE;
            case 13:
                // Ids 13 and 15 both pass "editor", to the image generator and ancestry analyzer
                // routes respectively; ids 0 and 1 do the same with "discover".
                NavigationHelper.navigate(this.navController, new ImageGeneratorChatRoute("editor", null), null);
                return Unit.INSTANCE;
            case 14:
                // This is the only case that pops the back stack instead of navigating. It names
                // OnboardingRoute, the same destination that case 16 pushes.
                NavigationHelper.popBackStack(this.navController, new PopUpTo(Reflection.getOrCreateKotlinClass(OnboardingRoute.class), true));
                return Unit.INSTANCE;
            case 15:
                NavigationHelper.navigate(this.navController, new AncestryAnalyzerChatRoute("editor", null), null);
                return Unit.INSTANCE;
            case 16:
                NavigationHelper.navigate(this.navController, OnboardingRoute.INSTANCE, null);
                return Unit.INSTANCE;
            case 17:
                NavigationHelper.navigate(this.navController, SettingsRoute.INSTANCE, null);
                return Unit.INSTANCE;
            case 18:
                NavigationHelper.navigate(this.navController, new ChatDestination("home", null, null, null), null);
                return Unit.INSTANCE;
            case 19:
                // Only id 19 opens favorites, and it passes no PopUpTo.
                NavigationHelper.navigate(this.navController, FavoritesRoute.INSTANCE, null);
                return Unit.INSTANCE;
            case 20:
                NavigationHelper.navigate(this.navController, DiscoverRoute.INSTANCE, new PopUpTo(Reflection.getOrCreateKotlinClass(DiscoverRoute.class), false));
                return Unit.INSTANCE;
            case 21:
                NavigationHelper.navigate(this.navController, HistoryRoute.INSTANCE, new PopUpTo(Reflection.getOrCreateKotlinClass(HistoryRoute.class), false));
                return Unit.INSTANCE;
            default:
                // Reached by id 22 and every other unlisted value, negatives included. Id 0 also
                // uses "discover", but this branch opens a ChatDestination instead.
                NavigationHelper.navigate(this.navController, new ChatDestination("discover", null, null, null), null);
                return Unit.INSTANCE;
        }
    }
}
