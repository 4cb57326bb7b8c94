package ai.echo.feature.home

import ai.echo.core.ui.component.MultiLambda2
import androidx.compose.runtime.saveable.listSaver

class ChatbotRoute(val chatbotId: String, val from: String) {
    companion object {
        /**
         * Restores through HomeLambdas(1), which needs both the id and the source to be present.
         */
        val Saver = listSaver(MultiLambda2(5, 0), HomeLambdas(1))
    }
}
