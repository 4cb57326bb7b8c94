package chat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * The back-stack entry is ignored. Each call just forwards the stored callbacks and dependencies
 * to ChatRoute.
 */
class ChatDestinationContent(
    val dependencies: () -> Unit,
    val onBack: () -> Unit,
    val onOpen: () -> Unit,
    val navigationHost: (String, String) -> Unit
) {
    @Composable
    operator fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
    ) {
        // ai.echo.feature.chat.ChatRoute is not in the build yet; until it is, the
        // chat destination shows nothing.
        // ChatRoute(dependencies = dependencies, onBack = onBack, onOpen = onOpen, navigationHost = navigationHost)
    }
}
