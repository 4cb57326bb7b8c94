/*
 * Completes or discards the chat navigation that was parked behind the paywall, based on the
 * current pro state.
 */
package ai.echo.feature.history

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import extensions.isAncestryAnalyzerChatbot
import extensions.isImageGeneratorChatbot

import app.chat.model.Chatbot

internal fun navigatePendingChat(
    isUserPro: State<Boolean>,
    pendingNavigateToChat: MutableState<ConversationArgs?>,
    navigateToImageGeneratorChat: State<(id: String) -> Unit>,
    navigateToAncestryAnalyzerChat: State<(id: String) -> Unit>,
    navigateToChat: State<(id: String) -> Unit>,
) {
    // Only a pro user is navigated. The title holds the chatbot id, which selects the
    // image-generator, ancestry-analyzer or plain chat route, and each route receives the
    // conversation id.
    if (isUserPro.value) {
        pendingNavigateToChat.value?.let { args ->
            when {
                Chatbot.isImageGeneratorChatbot(args.title) -> navigateToImageGeneratorChat.value.invoke(
                    args.conversationId
                )

                Chatbot.isAncestryAnalyzerChatbot(args.title) -> navigateToAncestryAnalyzerChat.value.invoke(
                    args.conversationId
                )

                else -> navigateToChat.value.invoke(args.conversationId)
            }
        }
    }
    // The parked value is cleared in every case, so it opens at most once and is discarded when
    // the user is not pro.
    pendingNavigateToChat.value = null
}
