package navigation

import kotlinx.serialization.Serializable

// The app's type-safe navigation routes. The chat route is chat.navigation.ChatDestination.

/** The start destination: the splash screen. */
@Serializable
data object StartRoute

/** The home tab. */
@Serializable
data object HomeRoute

/** The discover tab. */
@Serializable
data object DiscoverRoute

/** One discover section, by its id. */
@Serializable
data class SectionRoute(val id: String)

/** The history tab. */
@Serializable
data object HistoryRoute

/** An image generator chat; [from] names the screen that opened it, [conversationId] an existing one. */
@Serializable
data class ImageGeneratorChatRoute(val from: String, val conversationId: String? = null)

/** An ancestry analyzer chat; [from] names the screen that opened it, [conversationId] an existing one. */
@Serializable
data class AncestryAnalyzerChatRoute(val from: String, val conversationId: String? = null)

/** One image attachment, by its id. */
@Serializable
data class AttachmentRoute(val attachmentId: String)

/** The favorite chatbots. */
@Serializable
data object FavoritesRoute

/** The onboarding; it pops itself when completed. */
@Serializable
data object OnboardingRoute

/** The settings. */
@Serializable
data object SettingsRoute

/** A paywall: which one, where it was opened from, and the chatbot that led to it, if any. */
@Serializable
data class PaywallArgs(val paywallId: String, val source: String, val chatbotId: String? = null)
