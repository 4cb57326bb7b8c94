package ai.echo.feature.home

import ai.echo.core.ui.component.MultiLambda2
import androidx.compose.runtime.saveable.listSaver

class ConversationRoute(val conversationId: String, val from: String?) {
    companion object {
        /**
         * Saves the route as a list and restores it with HomeLambdas(0), which yields null when
         * the id is missing.
         */
        val Saver = listSaver(MultiLambda2(4, 0), HomeLambdas(0))
    }
}
