/*
 * Decides what a chatbot click does. A pro chatbot opens the paywall for a user who has no
 * subscription and no usable free entry. Any other click goes straight to onChatbotClick. Before
 * the paywall opens, a pending start-chat value is stored in selectedChatbot, so the chosen
 * chatbot id is kept alongside the navigation. The type of that value depends on kind.
 */
package ai.echo.feature.discover

import ai.echo.app.navigation.PaywallNavigator
import ai.echo.feature.discoversection.StartNewChatWithChatbot as SectionStartNewChat
import ai.echo.feature.favorites.FavoritesStartNewChat
import ai.echo.feature.home.ChatbotRoute as HomeStartNewChat
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.chat.model.Chatbot

// Kind 0 is the discover screen, 1 a discover section, 2 the favorites screen, any other kind the favorites on home.
class ChatbotClickHandler(
    private val isFreeEntryEnabled: () -> Boolean,
    private val navigation: PaywallNavigator,
    private val onChatbotClick: Function<Unit>,
    private val isSubscribed: State<Boolean>,
    private val hasFreeEntry: State<Boolean>,
    private val selectedChatbot: MutableState<Any?>,
    private val kind: Int
) : (Any) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(chatbot: Any) {
        val chatbot = chatbot as Chatbot
        val id = chatbot.id
        // Example: with isPro true, no subscription, free entry held but isFreeEntryEnabled()
        // false, this gives true. A subscriber or a non-pro chatbot always gives false.
        val showPaywall = chatbot.isPro && !isSubscribed.value &&
            (!hasFreeEntry.value || !isFreeEntryEnabled())
        when (kind) {
            // Kinds 0 and 1 differ only in the pending type they store. Both pass
            // "discoverNewChat" to the navigator.
            0 -> if (showPaywall) {
                selectedChatbot.value = StartNewChatWithChatbot(chatbotId = id)
                navigation.invoke("ogHorror", "discoverNewChat", id)
            } else {
                (onChatbotClick as (String) -> Unit).invoke(id)
            }
            1 -> if (showPaywall) {
                selectedChatbot.value = SectionStartNewChat(id)
                navigation.invoke("ogHorror", "discoverNewChat", id)
            } else {
                (onChatbotClick as (String) -> Unit).invoke(id)
            }
            2 -> if (showPaywall) {
                selectedChatbot.value = FavoritesStartNewChat(id)
                navigation.invoke("ogHorror", "favoritesNewChat", id)
            } else {
                (onChatbotClick as (String) -> Unit).invoke(id)
            }
            else -> if (showPaywall) {
                // Here the pending value and the callback both carry the "favorite" label, so
                // onChatbotClick must accept two strings.
                selectedChatbot.value = HomeStartNewChat(id, "favorite")
                navigation.invoke("ogHorror", "favoritesNewChat", id)
            } else {
                (onChatbotClick as (String, String) -> Unit).invoke(id, "favorite")
            }
        }
    }
}
