/*
 * Encodes Size as width, 'x' and height in one string, so 1024 by 768 becomes "1024x768", and
 * parses it back by splitting on 'x'.
 */
package chatapi.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object SizeSerializer : KSerializer<Size> {
  override val descriptor: SerialDescriptor =
      PrimitiveSerialDescriptor("Size", PrimitiveKind.STRING)

  override fun serialize(encoder: Encoder, value: Size) {
    encoder.encodeString("${value.width}x${value.height}")
  }

  override fun deserialize(decoder: Decoder): Size {
    // Only the first two parts are used, so "1x2x3" drops the 3. Text without 'x' throws on the
    // missing second part, and non-digits throw in toInt.
    val (width, height) = decoder.decodeString().split('x')
    return Size(width.toInt(), height.toInt())
  }
}
