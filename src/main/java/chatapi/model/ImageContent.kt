/*
 * Holds a generated image's URL and revised prompt, serialized by ImageContentSerializer.
 */
package chatapi.model

import kotlinx.serialization.Serializable

@Serializable(with = ImageContentSerializer::class)
data class ImageContent(val url: String, val revisedPrompt: String) {
    companion object
}
