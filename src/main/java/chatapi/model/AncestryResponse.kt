package chatapi.model

import kotlinx.serialization.Serializable

/**
 * Response holding both the LLM response and the rate limits.
 */
@Serializable
public data class AncestryResponse(
    val llmResponse: LlmResponse,
    val rateLimits: RateLimits?,
)
