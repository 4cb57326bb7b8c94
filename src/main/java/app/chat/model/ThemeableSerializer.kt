/*
 * Serializes a generic Themeable as a two-element structure, with dark at index 0 and light at
 * index 1. Both elements are handled by the single element serializer typeSerial0 given to the
 * constructor. Decoding accepts the two in either order, marks each with a bit in seen, and builds
 * the Themeable only when both bits are set. The descriptor is built per instance and carries the
 * same serial name whatever T is.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
class ThemeableSerializer<T>(val typeSerial0: KSerializer<T>) : GeneratedSerializer<Themeable<T>> {
    override fun serialize(encoder: Encoder, value: Themeable<T>) {
        val focalEncoder = encoder.beginStructure(descriptor = descriptor)
        run {
            focalEncoder.encodeSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = typeSerial0,
                value = value.dark
            )
            focalEncoder.encodeSerializableElement(
                descriptor = descriptor,
                index = 1,
                serializer = typeSerial0,
                value = value.light
            )
        }
        focalEncoder.endStructure(descriptor)
    }

    /**
     * Exposes typeSerial0 as the serializer for the type argument T.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return arrayOf(this.typeSerial0)
    }

    /**
     * Declares two required elements; the addElement order sets dark to index 0 and light to index
     * 1, matching serialize and deserialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ai.echo.core.data.model.Themeable",
        this,
        2
    ).apply {

        addElement("dark", false)
        addElement("light", false)
    }

    override fun deserialize(decoder: Decoder): Themeable<T> {
        val beginStructure = decoder.beginStructure(descriptor = descriptor)
        var dark: T? = null
        var light: T? = null
        // Bit 0x1 marks dark and bit 0x2 marks light, so a complete object ends with 0x3.
        var seen = 0
        while (true) {
            val decodeElementIndex = beginStructure.decodeElementIndex(descriptor = descriptor)
            when (decodeElementIndex) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    dark = beginStructure.decodeSerializableElement(
                        descriptor = descriptor,
                        index = decodeElementIndex,
                        deserializer = typeSerial0,
                        previousValue = dark
                    )
                    seen = seen or 0x1
                }
                1 -> {
                    light = beginStructure.decodeSerializableElement(
                        descriptor = descriptor,
                        index = decodeElementIndex,
                        deserializer = typeSerial0,
                        previousValue = light
                    )
                    seen = seen or 0x2
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        beginStructure.endStructure(descriptor = descriptor)
        // Both elements are required.
        if ((seen and 0x3) != 0x3) {
            // For example, input holding only dark leaves seen at 0x1; 0x1 and 0x3 is 0x1, so this
            // call is made.
            throwMissingFieldException(seen, 0x3, descriptor)
        }
        // The mask check ensures both locals were decoded, so the casts to T apply to values
        // produced by typeSerial0.
        return Themeable(dark as T, light as T)
    }

    /**
     * Lists typeSerial0 once per element, in index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(this.typeSerial0, this.typeSerial0)
    }
}
