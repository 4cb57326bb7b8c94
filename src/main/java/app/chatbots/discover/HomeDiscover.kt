package app.chatbots.discover

import kotlinx.serialization.Serializable

/**
 * Serializable holder for the discover home payload, with the shared urlPrefix kept beside the
 * content lists.
 */
@Serializable
data class HomeDiscover(
  val urlPrefix: String,
  val editorPicks: List<EditorPick>,
  val sections: List<Section>,
  val chatbots: List<Chatbot>,
)
