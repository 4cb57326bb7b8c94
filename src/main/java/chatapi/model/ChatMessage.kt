/*
 * Holds one chat message: a role plus a list of content parts, with a constructor and serializer
 * table for decoding.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package chatapi.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Mask 3 requires both fields, so a seen0 of 1 fails in the check before the !! can throw.
 */
@Serializable(with = ChatMessageSerializer::class)
data class ChatMessage(
  val role: Role,
  val content: List<ChatMessageContent>,
) {
  // Used by the serializer; reports absent fields before the non-null checks run.
  constructor(seen0: Int, role: Role?, content: List<ChatMessageContent>?) : this(
    role.also { if (3 != (seen0 and 3)) throwMissingFieldException(seen0, 3, ChatMessageSerializer.descriptor) }!!,
    content!!,
  )

  companion object {
    // Slot 1 serializes the content list; slot 0 is null for role.
    val serializers: Array<KSerializer<*>?> = arrayOf(null, ListSerializer(ChatMessageContent.Companion.serializer()))
  }
}
