/*
 * Message content holding an ImageUrl, encoded through ImageUrlPartSerializer under the image_url
 * key.
 */
package chatapi.model

import kotlinx.serialization.Serializable

@Serializable(with = ImageUrlPartSerializer::class)
data class ImageUrlContent(val imageUrl: ImageUrl) : ChatMessageContent {
    companion object
}
