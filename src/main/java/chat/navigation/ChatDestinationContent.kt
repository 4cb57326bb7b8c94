/*
 * Wraps the chat screen as a composable navigation destination: the four values given at
 * construction are kept and handed unchanged to ChatRoute on every composition.
 */
package chat.navigation

import ai.echo.app.navigation.NavActionHandler
import ai.echo.app.navigation.NavigationAction
import ai.echo.feature.chat.ChatRoute
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * The back-stack entry is ignored. Each call just forwards the stored callbacks and dependencies
 * to ChatRoute.
 */
class ChatDestinationContent(
    val dependencies: () -> Unit,
    val onBack: NavigationAction,
    val onOpen: NavigationAction,
    val navigationHost: NavActionHandler
) {
    /**
     * The animation scope p1 is unused as well, so transitions and route arguments never change
     * what ChatRoute receives.
     */
    @Composable
    operator fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
    ) {
        ChatRoute(
            dependencies = dependencies,
            onBack = onBack,
            onOpen = onOpen,
            navigationHost = navigationHost
        )
    }
}
