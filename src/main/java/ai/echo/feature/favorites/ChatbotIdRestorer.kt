/*
 * Rebuilds the start-new-chat action from a saved chatbot id; it never returns null.
 */
package ai.echo.feature.favorites

val ChatbotIdRestorer = object : Function1<String, StartNewChatWithChatbot?> {
    override fun invoke(chatbotId: String): StartNewChatWithChatbot? {
        return StartNewChatWithChatbot(chatbotId)
    }
}
