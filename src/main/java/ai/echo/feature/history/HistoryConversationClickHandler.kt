/*
 * Handles a tap on a conversation or editor pick. It either opens the paywall and parks the
 * destination in pendingNavigation, or navigates at once. The branch index, fixed at construction,
 * chooses the item type: 0 and 1 cast it to Conversation, and any other value casts it to
 * EditorPick. Each navigator is held as Function<*> and cast where it is used, so the caller must
 * pass the type its branch expects, or the cast throws.
 */
package ai.echo.feature.history

import ai.echo.app.navigation.NavigationAction as NavigateAction
import ai.echo.app.navigation.ChatNavigator as NavigateToChatbotAction
import ai.echo.app.navigation.NavActions as NavigateToConversationAction
import ai.echo.app.navigation.PaywallNavigator
import ai.echo.feature.home.ChatbotRoute
import ai.echo.feature.home.ConversationRoute

import androidx.compose.runtime.MutableState

import extensions.isAncestryAnalyzerChatbot
import extensions.isImageGenerator
import extensions.isImageGeneratorChatbot

import app.chat.model.Chatbot
import app.chat.model.Conversation
import app.chat.model.EditorPick

// branchIndex: 0 opens a history conversation, 1 a home conversation, anything else an editor pick.
class HistoryConversationClickHandler(
    private val shouldShowProPaywall: () -> Boolean,
    private val navigateToPrompt: (String, String, String) -> Unit,
    private val navigateToImageGenerator: Function<*>,
    private val navigateToAncestryAnalyzer: Function<*>,
    private val navigateToChat: Function<*>,
    private val isUserPro: MutableState<Boolean>,
    private val isPaywallShown: MutableState<Boolean>,
    private val pendingNavigation: MutableState<Any?>,
    private val branchIndex: Int,
) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        when (branchIndex) {
            0 -> {
                val conversation = item as Conversation
                val chatbot = conversation.chatbot
                val conversationId = conversation.id

                // The paywall opens only for a user who is not pro tapping a pro chatbot, and only
                // when isPaywallShown is false or shouldShowProPaywall returns false. Because of
                // short-circuiting, shouldShowProPaywall runs only when isPaywallShown is true.
                if (!isUserPro.value && (!isPaywallShown.value || !shouldShowProPaywall()) && chatbot?.isPro == true) {
                    val chatbotId = chatbot.id
                    // The chatbot id is parked as the title, and navigatePendingChat later picks
                    // the image-generator, ancestry-analyzer or plain chat route from it.
                    pendingNavigation.value = ConversationArgs(
                        conversationId = conversationId,
                        title = chatbotId
                    )

                    // An image-generator chatbot gets the "ogPromptImage" paywall case and any
                    // other pro chatbot gets "ogHorror". The second argument, "cvHistory", names
                    // the source.
                    val paywallUiCase = if (chatbot.isImageGenerator()) "ogPromptImage" else "ogHorror"
                    (navigateToPrompt as PaywallNavigator).invoke(paywallUiCase, "cvHistory", chatbotId)
                } else if (chatbot.isImageGenerator()) {
                    (navigateToImageGenerator as NavigateToConversationAction).invoke(conversationId)
                } else if (Chatbot.isAncestryAnalyzerChatbot(chatbot?.id)) {
                    (navigateToAncestryAnalyzer as NavigateToConversationAction).invoke(conversationId)
                } else {
                    (navigateToChat as NavigateToConversationAction).invoke(conversationId)
                }
            }

            // This branch follows the rules of branch 0, but it parks a ConversationRoute with the
            // chatbot id in from, and it reports "cvHome" as the source.
            1 -> {
                val conversation = item as Conversation
                val chatbot = conversation.chatbot
                val conversationId = conversation.id

                if (!isUserPro.value && (!isPaywallShown.value || !shouldShowProPaywall()) && chatbot?.isPro == true) {
                    val chatbotId = chatbot.id
                    pendingNavigation.value = ConversationRoute(
                        conversationId = conversationId,
                        from = chatbotId
                    )

                    val paywallUiCase = if (chatbot.isImageGenerator()) "ogPromptImage" else "ogHorror"
                    (navigateToPrompt as PaywallNavigator).invoke(paywallUiCase, "cvHome", chatbotId)
                } else if (chatbot.isImageGenerator()) {
                    (navigateToImageGenerator as NavigateToConversationAction).invoke(conversationId)
                } else if (Chatbot.isAncestryAnalyzerChatbot(chatbot?.id)) {
                    (navigateToAncestryAnalyzer as NavigateToConversationAction).invoke(conversationId)
                } else {
                    (navigateToChat as NavigateToConversationAction).invoke(conversationId)
                }
            }

            else -> {
                val editorPick = item as EditorPick
                val chatbot = editorPick.chatbot
                val chatbotId = chatbot.id

                // isPro is tested first here, so a chatbot that is not pro skips the user and
                // paywall checks.
                if (chatbot.isPro && !isUserPro.value && (!isPaywallShown.value || !shouldShowProPaywall())) {
                    // This parks a route to the chatbot itself, marked as coming from "editor".
                    // The paywall source is "homeEditorPicks".
                    pendingNavigation.value = ChatbotRoute(
                        chatbotId = chatbotId,
                        from = "editor"
                    )

                    val paywallUiCase = if (Chatbot.isImageGeneratorChatbot(chatbotId)) "ogPromptImage" else "ogHorror"
                    (navigateToPrompt as PaywallNavigator).invoke(
                        paywallUiCase,
                        "homeEditorPicks",
                        chatbotId
                    )
                } else if (Chatbot.isImageGeneratorChatbot(chatbotId)) {
                    (navigateToImageGenerator as NavigateAction).invoke()
                } else if (Chatbot.isAncestryAnalyzerChatbot(chatbotId)) {
                    (navigateToAncestryAnalyzer as NavigateAction).invoke()
                } else {
                    (navigateToChat as NavigateToChatbotAction).invoke(chatbotId, "editor")
                }
            }
        }
    }
}
