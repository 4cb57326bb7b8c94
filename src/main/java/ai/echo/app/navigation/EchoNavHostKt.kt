package ai.echo.app.navigation

import ai.echo.core.ui.component.PaywallRoute
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.serialization.generateHashCode
import extensions.consumeInputEvents
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer
import navigation.DiscoverRoute as OverlayFreeRoute
import navigation.HomeRoute as PassThroughRoute
import navigation.StartRoute
import ai.echo.feature.splash.SplashScreen
import navigation.HomeRoute
import navigation.PopUpTo
import navigation.navigateTo
import kotlin.collections.contains

/**
 * generateHashCode on a route serializer is internal serialization API, so the opt-in covers the
 * route-id comparison below.
 */
@OptIn(InternalSerializationApi::class)
@Composable
fun EchoNavHost(modifier: Modifier = Modifier) {
    val navController = rememberNavController()
    val focusManager = LocalFocusManager.current
    val backStackEntry by navController.currentBackStackEntryFlow.collectAsState(initial = null)
    // Keyed on the destination, so focus is cleared once per navigation and not on every
    // recomposition.
    LaunchedEffect(backStackEntry?.destination) {
        clearFocusOnNavigation(focusManager)
    }

    Box(modifier = modifier) {
        // Drawn first in the Box, so the paywall layer below sits on top of every destination.
        NavHost(
            navController = navController,
            startDestination = StartRoute,
            modifier = Modifier
                .fillMaxSize(),
            builder = remember(navController) { navGraphBuilder(navController) },
        )
        // The sticky special-offer layer: its button opens the special offer paywall.
        // Input is consumed everywhere except on these two routes
        PaywallRoute(
            onClick = remember(navController) { NavigationAction(navController, 10) },
            modifier = modifier.consumeInputEvents(backStackEntry?.destination?.id !in listOf(
                PassThroughRoute::class.serializer().generateHashCode(),
                OverlayFreeRoute::class.serializer().generateHashCode(),
            )),
        )
    }
}

/** Clears the focus when the host shows another destination. */
private fun clearFocusOnNavigation(focusManager: FocusManager) = focusManager.clearFocus()

/**
 * The graph of the host: the start destination, the splash screen, and the destinations
 * NavActions registers.
 */
fun navGraphBuilder(navController: NavController): NavGraphBuilder.() -> Unit = {
    // The splash screen; when it completes it opens home, in place of the start route.
    composable<StartRoute> {
        SplashScreen(onComplete = { navController.navigateTo(HomeRoute, PopUpTo(StartRoute::class, true)) })
    }
    NavActions(navController, 0).invoke(this)
}
