/*
 * Maps a chatbot id to a StartNewChatWithChatbot request carrying that id.
 */
package ai.echo.feature.discover

public object ChatbotIdMapper : (String) -> StartNewChatWithChatbot? {
    public override fun invoke(chatbotId: String): StartNewChatWithChatbot? =
        if (chatbotId != null) StartNewChatWithChatbot(chatbotId) else null
}
