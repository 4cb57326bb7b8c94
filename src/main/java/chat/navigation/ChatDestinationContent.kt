package chat.navigation

import ai.echo.app.navigation.NavActionHandler
import ai.echo.app.navigation.NavigationAction
import ai.echo.feature.chat.ChatRoute
import androidx.compose.animation.f_2
import androidx.compose.runtime.j_2
import androidx.navigation.l_2

/**
 * The four Function4 arguments are ignored. Each call just forwards the stored callbacks and
 * dependencies to ChatRoute.
 */
class ChatDestinationContent(
    val dependencies: () -> Unit,
    val onBack: NavigationAction,
    val onOpen: NavigationAction,
    val navigationHost: NavActionHandler
) : Function4<f_2, l_2, j_2, Int, Unit> {
    override fun invoke(
        p1: f_2,
        p2: l_2,
        p3: j_2,
        p4: Int
    ) {
        ChatRoute(
            dependencies = dependencies,
            onBack = onBack,
            onOpen = onOpen,
            navigationHost = navigationHost
        )
    }
}
