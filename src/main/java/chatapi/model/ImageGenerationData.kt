@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package chatapi.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * rateLimits defaults to null, so input without that key still decodes.
 */
@Serializable(with = ImageGenerationDataSerializer::class)
public data class ImageGenerationData(
    val revisedPrompt: String,
    val url: String,
    val rateLimits: RateLimits? = null,
) {
    // Used by the serializer; revised_prompt and url must have been seen, rate_limits may be absent.
    constructor(seen0: Int, revisedPrompt: String?, url: String?, rateLimits: RateLimits?) : this(
        revisedPrompt.also { if (3 != (seen0 and 3)) throwMissingFieldException(seen0, 3, ImageGenerationDataSerializer.descriptor) }!!,
        url!!,
        rateLimits,
    )
}
