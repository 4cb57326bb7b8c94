/*
 * Serializes RemoteSource as a structure of three elements: url, a required string, and id and
 * revisedPrompt, which are optional. serialize writes the elements in index order between
 * beginStructure and endStructure, leaving out a null revisedPrompt unless defaults are requested.
 * deserialize loops over decodeElementIndex, accepts the elements in any order and sets one mask
 * bit per element read. It then passes the mask and the raw decoded values to RemoteSource's
 * constructor. The descriptor entries, the element indices, the mask bits and childSerializers
 * share one order, so changing one means changing them all.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat.model

import java.util.UUID
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.UnknownFieldException

@OptIn(InternalSerializationApi::class)
object RemoteImageSerializer : GeneratedSerializer<RemoteSource> {
    /**
     * The element count 3 must match the addElement calls below, and the boolean flags mark id and
     * revisedPrompt as optional and url as required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
            "ai.echo.core.data.model.MessageAttachment.Image.Remote",
            this,
            3
        ).apply {
            addElement(
                "url",
                false
            )
            addElement(
                "id",
                true
            )
            addElement(
                "revisedPrompt",
                true
            )
        }

    override fun serialize(
        encoder: Encoder,
        value: RemoteSource,
    ) {
        val localSerialDesc: SerialDescriptor = RemoteImageSerializer.descriptor
        val localCompositeOutput: CompositeEncoder = encoder.beginStructure(
            localSerialDesc
        )
        // The url is always written as a plain string with no presence check, since it is the
        // required element 0.
        localCompositeOutput.encodeStringElement(
            localSerialDesc,
            0,
            value.url
        )
        // The id is compared with a freshly generated UUID, so it is written whenever it differs
        // from that new value, which is practically always, or when the format forces defaults.
        if (localCompositeOutput.shouldEncodeElementDefault(localSerialDesc, 1) || value.id != UUID.randomUUID()
                .toString()
        ) {
            localCompositeOutput.encodeStringElement(
                localSerialDesc,
                1,
                value.id
            )
        }
        // A null revisedPrompt is skipped unless the format encodes defaults, so a missing element
        // on input means null.
        if (localCompositeOutput.shouldEncodeElementDefault(localSerialDesc, 2) || value.revisedPrompt != null) {
            localCompositeOutput.encodeNullableSerializableElement(
                localSerialDesc,
                2,
                StringSerializer,
                value.revisedPrompt
            )
        }
        localCompositeOutput.endStructure(localSerialDesc)
    }

    /**
     * Index order is url, id, revisedPrompt, and only the last is wrapped as nullable to match its
     * nullable element calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
            StringSerializer,
            StringSerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): RemoteSource {
        val localSerialDesc: SerialDescriptor = RemoteImageSerializer.descriptor
        val localCompositeInput: CompositeDecoder = decoder.beginStructure(
            localSerialDesc
        )
        var localUrl: String? = null
        var localId: String? = null
        var localRevisedPrompt: String? = null
        // Each read element sets its bit, for example url and id only gives 0b011, leaving bit 2
        // clear for the absent prompt.
        var localBitField0: Int = 0
        var localIndex: Int = 0
        var localDone1: Boolean = true
        while (localDone1) {
            localIndex = localCompositeInput.decodeElementIndex(
                localSerialDesc
            )
            // -1 is DECODE_DONE and stops the loop; an index beyond 2 throws UnknownFieldException
            // rather than being skipped.
            when (localIndex) {
                -1 -> localDone1 = false

                0 -> {
                    localUrl = localCompositeInput.decodeStringElement(
                        localSerialDesc,
                        0
                    )
                    localBitField0 = localBitField0 or 0x00000001
                }

                1 -> {
                    localId = localCompositeInput.decodeStringElement(
                        localSerialDesc,
                        1
                    )
                    localBitField0 = localBitField0 or 0x00000002
                }

                2 -> {
                    localRevisedPrompt = localCompositeInput.decodeNullableSerializableElement(
                        localSerialDesc,
                        2,
                        StringSerializer,
                        localRevisedPrompt
                    ) as String?
                    localBitField0 = localBitField0 or 0x00000004
                }

                else -> throw UnknownFieldException(
                    localIndex
                )
            }
        }
        // The structure is closed before the object is built, so every element has been consumed
        // by the time the mask is handed on.
        localCompositeInput.endStructure(
            localSerialDesc
        )
        // The mask comes first, as in the FileAttachment call.
        return RemoteSource(
            localBitField0,
            localUrl,
            localId,
            localRevisedPrompt
        )
    }
}
