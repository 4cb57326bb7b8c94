/*
 * Declares the reading side that mirrors ValueEncoder. A Serializer receives this decoder through
 * decodeSerializableValue and pulls primitives, enum indexes, inline values or nested structures
 * from it.
 */
package app.codec

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import serializers.Serializer

interface ValueDecoder {

    fun decodeLong(): Long

    /**
     * Returns the kotlinx CompositeDecoder, not a type from this package.
     */
    fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder

    fun decodeFloat(): Float

    fun decodeBoolean(): Boolean

    fun decodeShort(): Short

    fun decodeDouble(): Double

    fun decodeString(): String

    fun decodeChar(): Char

    fun decodeByte(): Byte

    fun decodeEnum(enumDescriptor: SerialDescriptor): Int

    fun decodeInline(descriptor: SerialDescriptor): ValueDecoder

    fun decodeInt(): Int

    fun decodeNotNullMark(): Boolean

    fun decodeSerializableValue(deserializer: Serializer): Any? = deserializer.deserialize(this)
}
