/*
 * Reads and writes AttachmentState as a structure of three elements, type, url and failure, in the
 * index order the descriptor fixes. Indices 0 to 2 in the descriptor must match the child
 * serializer array and the branches in deserialize and serialize, or fields get mixed up. Decoding
 * records which elements arrived in a bit mask that it passes to the constructor. Encoding leaves
 * out null optional elements unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ai.echo.core.ui.component

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

@OptIn(InternalSerializationApi::class)
object AttachmentStateSerializer : GeneratedSerializer<AttachmentState> {
    /**
     * Only type is marked non-optional, so url and failure may be missing from the input.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ai.echo.core.ui.component.AttachmentState", this, 3).apply {
            addElement("type", false)
            addElement("url", true)
            addElement("failure", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Slots 0 and 2 reuse the class's own serializers, and slot 1 becomes a nullable String
        // serializer. Url and failure are wrapped as nullable because either may be null.
        val childSerializers = AttachmentState.childSerializers()
        return arrayOf(
            childSerializers[0],
            String.serializer().nullable,
            childSerializers[2].nullable
        )
    }

    override fun deserialize(decoder: Decoder): AttachmentState {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val childSerializers = AttachmentState.childSerializers()
        var type: AttachmentState.Type? = null
        var url: String? = null
        var failure: AttachmentState.Failure? = null
        var index = 0
        var shouldContinue = true
        // Elements may arrive in any order, so the loop asks the decoder for the next index until
        // it reports DECODE_DONE.
        while (shouldContinue) {
            when (val elementIndex = composite.decodeElementIndex(descriptor)) {
                DECODE_DONE -> shouldContinue = false
                0 -> {
                    // The earlier value is passed back in, so a repeated key is decoded again and
                    // the last value assigned wins.
                    type = composite.decodeSerializableElement(
                        descriptor,
                        0,
                        childSerializers[0] as KSerializer<AttachmentState.Type>,
                        type
                    )
                    // Each element sets its own bit: type 1, url 2, failure 4. Input holding only
                    // type and failure gives a mask of 5.
                    index = index or 1
                }
                1 -> {
                    url = composite.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        String.serializer(),
                        url
                    )
                    index = index or 2
                }
                2 -> {
                    failure = composite.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        childSerializers[2] as KSerializer<AttachmentState.Failure>,
                        failure
                    )
                    index = index or 4
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        composite.endStructure(descriptor)
        return AttachmentState(index, type, url, failure)
    }

    override fun serialize(encoder: Encoder, value: AttachmentState) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        val childSerializers = AttachmentState.childSerializers()
        composite.encodeSerializableElement(descriptor, 0, childSerializers[0], value.type)
        // Type is always written, but url and failure are skipped when null unless the format
        // encodes defaults.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.url != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                1,
                String.serializer(),
                value.url
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.failure != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                2,
                childSerializers[2],
                value.failure
            )
        }
        composite.endStructure(descriptor)
    }
}
