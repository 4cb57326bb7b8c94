package app.navigation

import ai.echo.feature.history.ConversationArgs
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.w_2
import androidx.navigation.NavBackStackEntry

object RouteFunction {
    /**
     * Ignores both back-stack entries and always yields w_2.a, so every route using it animates
     * identically.
     */
    val composableTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> w_2 = {
        w_2.a
    }

    // Rebuilds the arguments from a saved [id, title] list; no id means nothing to restore.
    val restoreConversationArgs: (List<Any?>) -> ConversationArgs? = { list ->
        val id = list.getOrNull(0) as String?
        val title = list.getOrNull(1) as String?
        if (id != null) ConversationArgs(id, title) else null
    }
}
