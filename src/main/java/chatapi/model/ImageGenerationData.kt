package chatapi.model

import kotlinx.serialization.Serializable

/**
 * rateLimits defaults to null, so input without that key still decodes.
 */
@Serializable
public data class ImageGenerationData(
    val revisedPrompt: String,
    val url: String,
    val rateLimits: RateLimits? = null,
)
