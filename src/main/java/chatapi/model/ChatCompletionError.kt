package chatapi.model

import kotlinx.serialization.Serializable

/**
 * Both fields are required when decoding; neither has a default.
 */
@Serializable
public data class ChatCompletionError(val code: Int, val identifier: Identifier)
