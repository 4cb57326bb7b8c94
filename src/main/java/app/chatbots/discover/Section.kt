package app.chatbots.discover

import kotlinx.serialization.Serializable

/**
 * Holds chatbots as a list of strings rather than full Chatbot objects.
 */
@Serializable
data class Section(
  val id: String,
  val name: String,
  val type: String,
  val chatbots: List<String>,
)
