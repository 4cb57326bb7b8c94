/*
 * Builds the composable content for the discover destination. The returned lambda ignores its
 * back-stack entry and forwards the nine callbacks to DiscoverRoute in parameter order, passing
 * null for its last two arguments.
 */
package app.navigation

import ai.echo.app.navigation.NavActions
import ai.echo.app.navigation.NavigationAction
import ai.echo.app.navigation.PaywallNavigator
import ai.echo.feature.discover.DiscoverRoute
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * Arguments are positional, so the several NavActions parameters could be swapped without a
 * compile error; keep their order aligned with DiscoverRoute.
 */
fun discoverScreenContent(
    onNavElement: NavActions,
    onNavigate: PaywallNavigator,
    onNavigateToHistory: NavActions,
    onNavigateToSettings: NavActions,
    onNavigateToProfile: PaywallNavigator,
    onNavigateToPaywall: NavActions,
    onNavigateToChat: NavigationAction,
    onNavigateDetail: NavActions,
    onNavigateBack: NavActions,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    DiscoverRoute(
        onNavElement,
        onNavigate,
        onNavigateToHistory,
        onNavigateToSettings,
        onNavigateToProfile,
        onNavigateToPaywall,
        onNavigateToChat,
        onNavigateDetail,
        onNavigateBack,
        null,
        null,
    )
}
