/*
 * Pairs an Int code with an Identifier, serialized through ChatCompletionErrorSerializer.
 */
package chatapi.model

import kotlinx.serialization.Serializable

@Serializable(with = ChatCompletionErrorSerializer::class)
public data class ChatCompletionError(val code: Int, val identifier: Identifier)
