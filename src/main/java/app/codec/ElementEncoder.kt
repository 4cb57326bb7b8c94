/*
 * Declares how the fields inside a structure are written. Each method takes the structure's
 * descriptor and the element's index along with the value. ValueEncoder.beginStructure returns
 * this type. Its own beginStructure returns a ValueEncoder for a nested element.
 */
package app.codec

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor as StructureDescriptor
import serializers.Serializer

/**
 * SerialDescriptor and its alias StructureDescriptor name the same kotlinx type, so every method
 * here accepts the same descriptor object.
 */
interface ElementEncoder {

    fun encodeSerializableElement(descriptor: SerialDescriptor, index: Int, serializer: Serializer, value: Any?)

    fun beginStructure(descriptor: StructureDescriptor, index: Int): ValueEncoder

    fun encodeNullableSerializableElement(descriptor: SerialDescriptor, index: Int, serializer: Serializer, value: Any?)

    fun encodeByteElement(descriptor: StructureDescriptor, index: Int, value: Byte)

    fun encodeFloatElement(descriptor: StructureDescriptor, index: Int, value: Float)

    fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long)

    fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String)

    fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean)

    fun encodeDoubleElement(descriptor: StructureDescriptor, index: Int, value: Double)

    fun encodeCharElement(descriptor: StructureDescriptor, index: Int, value: Char)

    fun endStructure(descriptor: SerialDescriptor)

    /**
     * Unlike the element methods, this one takes the index first and the descriptor last.
     */
    fun encodeCollectionSize(index: Int, size: Int, descriptor: SerialDescriptor)

    /**
     * Defaults to true, so an implementation that does not override it encodes every element.
     */
    fun shouldEncode(descriptor: SerialDescriptor): Boolean = true

    fun encodeShortElement(descriptor: StructureDescriptor, index: Int, value: Short)
}
