/*
 * Holds a discover payload whose four elements are all required. HomeDiscoverSerializer passes a
 * bitmask of decoded elements to the secondary constructor, which checks it before it unwraps the
 * nullable values.
 */
package app.chatbots.discover

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = HomeDiscoverSerializer::class)
data class HomeDiscover(
  val urlPrefix: String,
  val editorPicks: List<EditorPick>,
  val sections: List<Section>,
  val chatbots: List<Chatbot>,
) {
  // Used by HomeDiscoverSerializer; seen has one bit per decoded element
  constructor(
    seen: Int,
    urlPrefix: String?,
    editorPicks: List<EditorPick>?,
    sections: List<Section>?,
    chatbots: List<Chatbot>?,
  ) : this(
    urlPrefix = kotlin.run {
      // This runs first, so a missing element raises a missing-field error rather than a
      // NullPointerException from the !! calls below.
      checkSeen(seen)
      urlPrefix!!
    },
    editorPicks = editorPicks!!,
    sections = sections!!,
    chatbots = chatbots!!,
  )

  companion object {
    @JvmField
    val childSerializers: Array<KSerializer<*>?> = arrayOf(
      null,
      ListSerializer(EditorPickSerializer),
      ListSerializer(SectionSerializer),
      ListSerializer(ChatbotSerializer),
    )

    @OptIn(InternalSerializationApi::class)
    private fun checkSeen(seen: Int) {
      // 15 means bits 0 to 3 are all set. For example, seen = 0b1011 has bit 2 clear, gives 11
      // here, and throws.
      if (15 != (seen and 0xf)) {
        throwMissingFieldException(seen, 15, HomeDiscoverSerializer.descriptor)
      }
    }
  }
}
