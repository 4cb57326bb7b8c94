package ai.echo.feature.discover

import androidx.compose.runtime.saveable.Saver

data class StartNewChatWithChatbot(
    val chatbotId: String
) {
    companion object {
        /** The pending ids of the discover screen's two entries (NewChatLauncher's chatbot ids). */
        const val IMAGE_GENERATOR_ID = "imageGenerator"
        const val ANCESTRY_ANALYZER_ID = "ancestryAnalyzer"

        /**
         * Saves only the chatbot id; a null value saves nothing, so restore never sees null.
         */
        val Saver = Saver<StartNewChatWithChatbot?, String>(
            save = { it?.chatbotId },
            restore = { StartNewChatWithChatbot(chatbotId = it) }
        )
    }
}
