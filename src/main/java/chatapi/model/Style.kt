/*
 * Wraps a style string; vivid and natural are predefined, though any string is accepted.
 */
package chatapi.model

import kotlinx.serialization.Serializable

@Serializable(with = StyleSerializer::class)
@JvmInline
public value class Style(public val `value`: String) {
  public companion object {
    public val vivid: Style = Style("vivid")

    public val natural: Style = Style("natural")
  }
}
