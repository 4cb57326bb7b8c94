/*
 * Rebuilds a StartNewChatWithChatbot from a saved chatbot id, never returning null.
 */
package ai.echo.feature.discoversection

object StartNewChatFactory : (String) -> StartNewChatWithChatbot? {
    override fun invoke(chatbotId: String): StartNewChatWithChatbot? {
        return StartNewChatWithChatbot(chatbotId)
    }
}
