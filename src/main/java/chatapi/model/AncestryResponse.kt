@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package chatapi.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Response holding both the LLM response and the rate limits.
 */
@Serializable(with = AncestryResponseSerializer::class)
public data class AncestryResponse(
    val llmResponse: LlmResponse,
    val rateLimits: RateLimits?,
) {
    // Used by the serializer; reports absent fields before the non-null checks run.
    constructor(seen0: Int, llmResponse: LlmResponse?, rateLimits: RateLimits?) : this(
        llmResponse.also { if (3 != (seen0 and 3)) throwMissingFieldException(seen0, 3, AncestryResponseSerializer.descriptor) }!!,
        rateLimits,
    )
}
