/*
 * Adapts prebuilt navigation callbacks to each feature's route composable. Each content class
 * stores its callbacks at construction. When it is invoked as a destination's content with the
 * animation scope and back stack entry, it calls one route with them. Classes shared by several
 * destinations choose the route by an integer screen code. Only BackContent reads the back stack
 * entry, and no class reads the animation scope.
 */
package ai.echo.app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import ai.echo.feature.ancestryanalyzer.AncestryAnalyzerRoute
import ai.echo.feature.attachment.AttachmentRoute
import ai.echo.feature.discover.DiscoverRoute
import ai.echo.feature.discoversection.DiscoverSectionRoute
import ai.echo.feature.favorites.FavoritesRoute
import ai.echo.feature.history.HistoryRoute
import ai.echo.feature.home.HomeRoute
import ai.echo.feature.imagegenerator.ImageGeneratorRoute
import ai.echo.feature.onboarding.OnboardingRoute
import ai.echo.feature.settings.SettingsRoute
import app.helpers.PaywallRouter
import navigation.PaywallArgs

// The content of the destinations NavActions registers: each one hands the callbacks built for it
// to its feature's route composable. A destination whose screen is not in the build yet shows
// nothing; the comment in its body names the call that goes there.

/** Home: ai.echo.feature.home.HomeRoute. */
class HomeContent(
    val startNewChat: () -> Unit,
    val startNewChatWithChatbot: (String, String) -> Unit,
    val navigateToChat: (Any?) -> Unit,
    val startNewImageGeneratorChat: () -> Unit,
    val navigateToImageGeneratorChat: (Any?) -> Unit,
    val startNewAncestryAnalyzerChat: () -> Unit,
    val navigateToAncestryAnalyzerChat: (Any?) -> Unit,
    val navigateToDiscover: () -> Unit,
    val navigateToHistory: () -> Unit,
    val navigateToOnboarding: () -> Unit,
    val navigateToSettings: () -> Unit,
    val navigateToPaywall: (String, String, String?) -> Unit,
    val navigateToFavorites: () -> Unit,
) {
    /**
     * Calls HomeRoute with the stored callbacks in constructor order. Each cast requires the
     * function object to also implement the named type; any other object throws ClassCastException
     * when this composes.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        HomeRoute(
            startNewChat as NavigationAction,
            startNewChatWithChatbot,
            navigateToChat as NavActions,
            startNewImageGeneratorChat as NavigationAction,
            navigateToImageGeneratorChat as NavActions,
            startNewAncestryAnalyzerChat as NavigationAction,
            navigateToAncestryAnalyzerChat as NavActions,
            navigateToDiscover as NavigationAction,
            navigateToHistory as NavigationAction,
            navigateToOnboarding as NavigationAction,
            navigateToSettings as NavigationAction,
            navigateToPaywall as PaywallNavigator,
            navigateToFavorites as NavigationAction,
        )
    }
}

/** Discover: ai.echo.feature.discover.DiscoverRoute. */
class DiscoverContent(
    val startNewChat: () -> Unit,
    val startNewChatWithChatbot: (Any?) -> Unit,
    val startNewImageGeneratorChat: () -> Unit,
    val startNewAncestryAnalyzerChat: () -> Unit,
    val navigateToSection: (Any?) -> Unit,
    val navigateToSettings: () -> Unit,
    val navigateToPaywall: (String, String, String?) -> Unit,
    val navigateToHome: () -> Unit,
    val navigateToHistory: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Only navigateToPaywall is cast here, to PaywallNavigator. startNewChatWithChatbot and
        // navigateToSection each take one untyped argument.
        DiscoverRoute(startNewChat, startNewChatWithChatbot, startNewImageGeneratorChat, startNewAncestryAnalyzerChat, navigateToSection, navigateToSettings, navigateToPaywall as PaywallNavigator, navigateToHome, navigateToHistory)
    }
}

/** History: ai.echo.feature.history.HistoryRoute. */
class HistoryContent(
    val startNewChat: () -> Unit,
    val navigateToChat: (Any?) -> Unit,
    val navigateToImageGeneratorChat: (Any?) -> Unit,
    val navigateToAncestryAnalyzerChat: (Any?) -> Unit,
    val navigateToSettings: () -> Unit,
    val navigateToPaywall: (String, String, String?) -> Unit,
    val navigateToHome: () -> Unit,
    val navigateToDiscover: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Passes every callback without a cast, navigateToPaywall included, in the order
        // HistoryRoute takes them.
        HistoryRoute(startNewChat, navigateToChat, navigateToImageGeneratorChat, navigateToAncestryAnalyzerChat, navigateToSettings, navigateToPaywall, navigateToHome, navigateToDiscover)
    }
}

/**
 * A screen with a back action, one more action and a paywall; [screen] picks it: 0 favorites
 * (FavoritesRoute), 1 image generator, 2 ancestry analyzer, 3 discover section
 * (DiscoverSectionRoute).
 */
class BackNavContent(
    val navigateBack: () -> Unit,
    val action: Function<Unit>,
    val navigateToPaywall: Function<Unit>,
    val screen: Int,
) {
    /**
     * The four checks are separate ifs: exactly one matches for screen 0 to 3, and any other value
     * composes nothing. action and navigateToPaywall are stored as bare Function, so each branch
     * casts them to the types its route expects.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // FavoritesRoute / image generator / ancestry analyzer / DiscoverSectionRoute, by screen.
        if (screen == 0) {
            FavoritesRoute(navigateBack, action as NavActions, navigateToPaywall as PaywallNavigator)
        }
        if (screen == 1) {
            // Screens 1 and 2 take the paywall callback as NavActionHandler and screens 0 and 3 as
            // PaywallNavigator, so the object passed in must match the screen code.
            ImageGeneratorRoute(navigateBack, action as NavActions, navigateToPaywall as NavActionHandler)
        }
        if (screen == 2) {
            // Unlike the other three screens, the ancestry analyzer takes action as a
            // NavigationAction.
            AncestryAnalyzerRoute(navigateBack, action as NavigationAction, navigateToPaywall as NavActionHandler)
        }
        if (screen == 3) {
            DiscoverSectionRoute(navigateBack, action as NavActions, navigateToPaywall as PaywallNavigator)
        }
    }
}

/** A screen with only a back action; [screen] picks it: 0 the paywall, 1 AttachmentRoute. */
class BackContent(
    val screen: Int,
    val navigateBack: () -> Unit,
) {
    /**
     * Two separate checks; screen values other than 0 and 1 compose nothing.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The paywall router (app.helpers.PaywallRouter) or AttachmentRoute(navigateBack), by
        // screen.
        if (screen == 0) {
            // Decodes the typed route from the back stack entry's arguments, so this branch only
            // works on a destination registered with the PaywallArgs route.
            val args = entry.toRoute<PaywallArgs>()
            // The router gets the route's paywall id, source and chatbot id, with navigateBack as
            // the way out.
            PaywallRouter.paywallRoute(args.paywallId, args.source, args.chatbotId, navigateBack, null, null, currentComposer, 0)
        }
        if (screen == 1) {
            AttachmentRoute(navigateBack)
        }
    }
}

/** A screen that finishes through [navigateBack]; [screen] 1 is OnboardingRoute. */
class BackScreenContent(
    val screen: Int,
    val navigateBack: () -> Unit,
) {
    /**
     * screen is stored but never read, so every instance shows OnboardingRoute.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        OnboardingRoute(navigateBack)
    }
}

/** A screen with a back action and a paywall; [screen] 2 is SettingsRoute. */
class BackPaywallContent(
    val screen: Int,
    val navigateBack: () -> Unit,
    val navigateToPaywall: (String, String) -> Unit,
) {
    /**
     * screen is not read here either, so every instance shows SettingsRoute; the two-string
     * paywall callback is cast to NavActionHandler.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        SettingsRoute(navigateBack, navigateToPaywall as NavActionHandler)
    }
}
