/*
 * Values go in and come out as Any?, so a caller casts deserialize's result; descriptor states the
 * serialized shape to the encoder and decoder.
 */
package serializers

import app.codec.ValueDecoder
import app.codec.ValueEncoder
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Serializer taken by the app.codec encoder and decoder copies: writes a value through a
 * ValueEncoder and reads one back through a ValueDecoder.
 */
interface Serializer {

    val descriptor: SerialDescriptor

    fun serialize(encoder: ValueEncoder, value: Any?)

    fun deserialize(decoder: ValueDecoder): Any?
}
