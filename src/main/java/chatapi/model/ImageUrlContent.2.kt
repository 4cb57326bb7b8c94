package chatapi.model

import kotlinx.serialization.Serializable

/**
 * ImageUrlPartSerializer defines the wire shape, not the property names shown here.
 */
@Serializable(with = ImageUrlPartSerializer::class)
public data class ImageUrlContent(
  val imageUrl: ImageUrl,
) : MessageContent {
  public companion object
}
