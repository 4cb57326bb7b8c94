/*
 * Holds one discover section with an id, a name, a type and a list of chatbot strings, all
 * required. SectionSerializer builds it through the bitmask constructor, which checks that every
 * element was decoded before it unwraps them.
 */
package app.chatbots.discover

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = SectionSerializer::class)
data class Section(
  val id: String,
  val name: String,
  val type: String,
  val chatbots: List<String>,
) {
  // Used by SectionSerializer; seen has one bit per decoded element
  constructor(
    seen: Int,
    id: String?,
    name: String?,
    type: String?,
    chatbots: List<String>?,
  ) : this(
    id = kotlin.run {
      checkSeen(seen)
      id!!
    },
    name = name!!,
    type = type!!,
    chatbots = chatbots!!,
  )

  companion object {
    @JvmField
    val childSerializers: Array<KSerializer<*>?> = arrayOf(
      null,
      null,
      null,
      ListSerializer(String.serializer()),
    )

    @OptIn(InternalSerializationApi::class)
    private fun checkSeen(seen: Int) {
      if (15 != (seen and 0xf)) {
        throwMissingFieldException(seen, 15, SectionSerializer.descriptor)
      }
    }
  }
}
