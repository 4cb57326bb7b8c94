/*
 * Encodes a ChatMessage as a two-field structure, role and then a list of content items, and
 * decodes it back. The descriptor fixes the element indices, 0 for role and 1 for content.
 * Serialize writes those same indices and the decode loop dispatches on them, so reordering the
 * descriptor's elements means changing both methods. Role goes through RoleSerializer, and each
 * content item goes through the ChatMessageContent companion serializer inside a list serializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package chatapi.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object ChatMessageSerializer : KSerializer<ChatMessage> {
  override val descriptor: SerialDescriptor =
    buildClassSerialDescriptor("ai.echo.core.chatapi.model.ChatMessage") {
      element("role", RoleSerializer.descriptor)
      // The same ListSerializer(ChatMessageContent.Companion.serializer()) must be used here and in serialize and
      // deserialize, or the descriptor and the data disagree.
      element("content", ListSerializer(ChatMessageContent.Companion.serializer()).descriptor)
    }

  override fun serialize(encoder: Encoder, value: ChatMessage) {
    encoder.encodeStructure(descriptor) {
      encodeSerializableElement(descriptor, 0, RoleSerializer, value.role)
      encodeSerializableElement(
        descriptor,
        1,
        ListSerializer(ChatMessageContent.Companion.serializer()),
        value.content
      )
    }
  }

  override fun deserialize(decoder: Decoder): ChatMessage =
    decoder.decodeStructure(descriptor) {
      var role: Role? = null
      var content: List<ChatMessageContent>? = null
      // Keys may arrive in any order. The loop reads indices until DECODE_DONE, and an index
      // outside the descriptor raises UnknownFieldException.
      loop@ while (true) {
        when (val index = decodeElementIndex(descriptor)) {
          0 -> role = decodeSerializableElement(descriptor, 0, RoleSerializer, role)
          1 -> content = decodeSerializableElement(
            descriptor,
            1,
            ListSerializer(ChatMessageContent.Companion.serializer()),
            content
          )

          CompositeDecoder.DECODE_DONE -> break@loop
          else -> throw UnknownFieldException(index)
        }
      }
      // Both fields are required: an absent key throws MissingFieldException naming the field and
      // this serial name. An empty content array is accepted as an empty list.
      ChatMessage(
        role ?: throw MissingFieldException("role", descriptor.serialName),
        content ?: throw MissingFieldException("content", descriptor.serialName)
      )
    }
}
