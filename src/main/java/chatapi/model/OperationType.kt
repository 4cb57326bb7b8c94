/*
 * Inline wrapper for an operation-type string with two predefined values, serialized as a bare
 * string by OperationTypeSerializer.
 */
package chatapi.model

import kotlinx.serialization.Serializable

@Serializable(OperationTypeSerializer::class)
@JvmInline
value class OperationType(val value: String) {
    companion object {
        val CHAT_COMPLETION = OperationType("chat-completion")
        val IMAGE_GENERATION = OperationType("image-generation")
    }
}
