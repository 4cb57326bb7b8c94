/*
 * Serializes PushTokenData as a three-element structure using kotlinx.serialization internals. The
 * descriptor names userId, pushToken and isSentToBackend at indices 0 to 2, and marks all three
 * optional. serialize writes an element only when it differs from its default or the format asks
 * for defaults. deserialize accepts elements in any order and fills any missing one from the
 * PushTokenData defaults. The file-level suppressions and opt-in permit the internal types used
 * here, such as EMPTY_SERIALIZER_ARRAY and PluginGeneratedSerialDescriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package net.elvalia.analyticslib.eventbox.internal.push

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object PushTokenDataSerializer : GeneratedSerializer<PushTokenData> {
    /**
     * The order must match the descriptor indices: two strings, then a boolean.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), String.serializer(), Boolean.serializer())
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    override fun deserialize(decoder: Decoder): PushTokenData {
        val pluginDescriptor = descriptor
        val output = decoder.beginStructure(pluginDescriptor)

        // equals is the loop flag; it turns false only when the decoder reports DECODE_DONE.
        var equals = true

        // pushTokenData collects element 1 (pushToken) and id collects element 0 (userId); null
        // means the input lacked that element.
        var pushTokenData: String? = null
        var id: String? = null
        var isSentToBackend = false
        var bitMask = 0

        while (equals) {
            // Indices outside 0..2 throw UnknownFieldException instead of being skipped.
            when (val index = output.decodeElementIndex(pluginDescriptor)) {
                CompositeDecoder.DECODE_DONE -> equals = false
                0 -> {
                    id = output.decodeStringElement(pluginDescriptor, 0)
                    bitMask = bitMask or 1
                }
                1 -> {
                    pushTokenData = output.decodeStringElement(pluginDescriptor, 1)
                    bitMask = bitMask or 2
                }
                2 -> {
                    isSentToBackend = output.decodeBooleanElement(pluginDescriptor, index)
                    bitMask = bitMask or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }

        output.endStructure(pluginDescriptor)

        // Example: input holding only pushToken "t" decodes to userId UNSENT, pushToken "t" and
        // isSentToBackend false.
        return PushTokenData(id ?: PushTokenData.UNSENT, pushTokenData ?: PushTokenData.UNSENT, isSentToBackend)
    }

    override fun serialize(encoder: Encoder, value: PushTokenData) {
        val pluginDescriptor = descriptor
        val output = encoder.beginStructure(pluginDescriptor)

        // Each string is written when defaults are requested or the value differs from UNSENT, so
        // a default instance can encode as an empty structure.
        if (output.shouldEncodeElementDefault(pluginDescriptor, 0) || value.userId != PushTokenData.UNSENT) {
            output.encodeStringElement(pluginDescriptor, 0, value.userId)
        }

        if (output.shouldEncodeElementDefault(pluginDescriptor, 1) || value.pushToken != PushTokenData.UNSENT) {
            output.encodeStringElement(pluginDescriptor, 1, value.pushToken)
        }

        // false is the default, so only true is written unless the format requests defaults.
        if (output.shouldEncodeElementDefault(pluginDescriptor, 2) || value.isSentToBackend) {
            output.encodeBooleanElement(pluginDescriptor, 2, value.isSentToBackend)
        }

        output.endStructure(pluginDescriptor)
    }

    /**
     * The serial name is the fully qualified class name, and the element count 3 must match the
     * addElement calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("net.elvalia.analyticslib.eventbox.internal.push.PushTokenData", this, 3).apply {
        // The true flag marks each element optional, which lets deserialize accept input without
        // it.
        addElement("userId", true)
        addElement("pushToken", true)
        addElement("isSentToBackend", true)
    }
}
