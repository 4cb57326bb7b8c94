/*
 * Declares how a single value is written. A Serializer receives this encoder through
 * encodeSerializableValue and calls back into its primitive, enum, null, inline or structure
 * methods. beginStructure hands indexed fields off to an ElementEncoder, and encodeInline returns
 * another ValueEncoder.
 */
package app.codec

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.modules.SerializersModule
import serializers.Serializer

interface ValueEncoder {

    fun encodeString(value: String)

    fun encodeSerializableValue(serializer: Serializer, value: Any?) {
        serializer.serialize(this, value)
    }

    fun beginStructure(descriptor: SerialDescriptor): ElementEncoder

    fun encodeByte(value: Byte)

    fun encodeDouble(value: Double)

    val serializersModule: SerializersModule

    fun encodeBoolean(value: Boolean)

    fun encodeInt(value: Int)

    fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int)

    fun encodeShort(value: Short)

    /**
     * Example: with a non-nullable descriptor, a null value goes to encodeNull and the serializer
     * is never called. With a nullable descriptor, the same null is passed to the serializer.
     */
    fun encodeNullableSerializableValue(serializer: Serializer, value: Any?) {
        // Nullable descriptors handle null themselves
        if (serializer.descriptor.isNullable) {
            encodeSerializableValue(serializer, value)
            return
        }
        if (value == null) {
            encodeNull()
            return
        }
        encodeSerializableValue(serializer, value)
    }

    fun encodeFloat(value: Float)

    fun encodeChar(value: Char)

    fun encodeNull()

    fun encodeLong(value: Long)

    fun encodeInline(inlineDescriptor: SerialDescriptor): ValueEncoder
}
