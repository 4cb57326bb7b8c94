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
import androidx.compose.ui.platform.LocalFocusManager
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.navigation.serialization.generateHashCode
import extensions.consumeInputEvents
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer
import overlayfree.OverlayFreeRoute
import passthrough.PassThroughRoute
import start.StartRoute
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
        // Input is consumed everywhere except on these two routes
        PaywallRoute(
            onBack = remember(navController) { navigateBack(navController) },
            modifier = modifier.consumeInputEvents(backStackEntry?.destination?.id !in listOf(
                PassThroughRoute::class.serializer().generateHashCode(),
                OverlayFreeRoute::class.serializer().generateHashCode(),
            )),
        )
    }
}
