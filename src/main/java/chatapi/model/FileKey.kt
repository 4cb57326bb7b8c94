/*
 * Wraps a string key, serialized as that bare string.
 */
package chatapi.model

import kotlinx.serialization.Serializable

@Serializable(with = FileKeySerializer::class)
public inline class FileKey(
  public val `value`: String,
) {
  public companion object
}
