/*
 * Runs pending chat requests and then clears them. Each request goes to the image-generator,
 * ancestry-analyzer or generic callback, chosen by chatbot check, and callbacks are read from
 * State so the latest ones run.
 */
package ai.echo.feature.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import extensions.isAncestryAnalyzerChatbot
import extensions.isImageGeneratorChatbot
import app.chat.model.Chatbot

internal fun handlePendingNavigation(
    isUserPro: State<Boolean>,
    pendingStartNewChatWithChatbot: MutableState<ChatbotRoute?>,
    currentStartNewImageGeneratorChat: State<(() -> Unit)>,
    currentStartNewAncestryAnalyzerChat: State<(() -> Unit)>,
    currentStartNewChatWithChatbot: State<((String, String) -> Unit)>,
    pendingNavigateToChat: MutableState<ConversationRoute?>,
    currentNavigateToImageGeneratorChat: State<((String) -> Unit)>,
    currentNavigateToNewAncestryAnalyzerChat: State<((String) -> Unit)>,
    currentNavigateToChat: State<((String) -> Unit)>
) {
    // Pending requests run only for pro users; for others they are dropped, because both are
    // cleared below either way.
    if (isUserPro.value) {
        pendingStartNewChatWithChatbot.value?.let { route ->
            when {
                Chatbot.isImageGeneratorChatbot(route.chatbotId) -> currentStartNewImageGeneratorChat.value()
                Chatbot.isAncestryAnalyzerChatbot(route.chatbotId) -> currentStartNewAncestryAnalyzerChat.value()
                else -> currentStartNewChatWithChatbot.value(route.chatbotId, route.from)
            }
        }

        // Both kinds can fire in one call, and a new-chat start runs before navigating to an
        // existing chat.
        pendingNavigateToChat.value?.let { route ->
            when {
                Chatbot.isImageGeneratorChatbot(route.from) -> currentNavigateToImageGeneratorChat.value(route.conversationId)
                Chatbot.isAncestryAnalyzerChatbot(route.from) -> currentNavigateToNewAncestryAnalyzerChat.value(route.conversationId)
                else -> currentNavigateToChat.value(route.conversationId)
            }
        }
    }
    // Clearing after dispatch means each pending request runs at most once.
    pendingStartNewChatWithChatbot.value = null
    pendingNavigateToChat.value = null
}
