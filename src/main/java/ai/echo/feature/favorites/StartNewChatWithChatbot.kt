package ai.echo.feature.favorites

import com.google.android.gms.internal.measurement.j4_2

data class StartNewChatWithChatbot(
    val chatbotId: String
) {
    /**
     * The saver keeps just the chatbot id, since that is the only field.
     */
    companion object {
        // Saves the chatbot id and restores the action from it.
        val SAVER = j4_2(
            7,
            ChatbotIdSaver,
            ChatbotIdRestorer,
            false
        )
    }
}
