/*
 * Holds one required url string, encoded as an object by ImageUrlSerializer.
 */
package chatapi.model

import kotlinx.serialization.Serializable

@Serializable(with = ImageUrlSerializer::class)
data class ImageUrl(
    val url: String,
) {
    companion object
}
