package app.chat.model

import app.capture.SessionDirectory
import codec.CompositeDecoder
import codec.CompositeEncoder
import app.codec.ValueDecoder
import app.codec.ValueEncoder
import generated.ClassDescriptor
import generated.ModelSerializer
import generated.StringCodec
import serial.ValueSerializer
import serialization.ConversationEntityAdapter
import kotlinx.serialization.UnknownFieldException

object RemoteImageSerializer : ModelSerializer<RemoteSource> {
    /**
     * Indices follow the addElement order: 0 url, 1 id, 2 revisedPrompt. Keep serialize,
     * deserialize and childSerializers in step with this order.
     */
    override val descriptor: ConversationEntityAdapter = ClassDescriptor(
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
        encoder: ValueEncoder,
        value: RemoteSource,
    ) {
        val localSerialDesc: ConversationEntityAdapter = RemoteImageSerializer.descriptor
        val localCompositeOutput: CompositeEncoder = encoder.beginStructure(
            localSerialDesc
        )
        // url is written unconditionally; only id and revisedPrompt can be left out.
        localCompositeOutput.encodeStringElement(
            localSerialDesc,
            0,
            value.url
        )
        // id is written when shouldEncode asks for it, or when it differs from a newly generated
        // UUID string.
        if (localCompositeOutput.shouldEncode(localSerialDesc) || value.id != SessionDirectory.generateUuid()
                .toString()
        ) {
            localCompositeOutput.encodeStringElement(
                localSerialDesc,
                1,
                value.id
            )
        }
        // A null revisedPrompt is omitted unless shouldEncode requests it.
        if (localCompositeOutput.shouldEncode(localSerialDesc) || value.revisedPrompt != null) {
            localCompositeOutput.encodeNullableSerializableElement(
                localSerialDesc,
                2,
                StringCodec.INSTANCE,
                value.revisedPrompt
            )
        }
        localCompositeOutput.endStructure(localSerialDesc)
    }

    override fun childSerializers(): Array<ValueSerializer<*>> {
        return arrayOf(
            StringCodec.INSTANCE,
            StringCodec.INSTANCE,
            io.ktor.http.cio.NullableSerializers.nullable(
                StringCodec.INSTANCE,
            ),
        )
    }

    override fun deserialize(decoder: ValueDecoder): RemoteSource {
        val localSerialDesc: ConversationEntityAdapter = RemoteImageSerializer.descriptor
        val localCompositeInput: CompositeDecoder = decoder.beginStructure(
            localSerialDesc
        )
        var localUrl: String? = null
        var localId: String? = null
        var localRevisedPrompt: String? = null
        // Records which indices were seen. Url alone gives 0b001 = 1, and all three give 0b111 =
        // 7. RemoteSource receives this mask.
        var localBitField0: Int = 0
        var localIndex: Int = 0
        var localDone1: Boolean = true
        while (localDone1) {
            localIndex = localCompositeInput.decodeElementIndex(
                localSerialDesc
            )
            // -1 ends decoding, and other unknown indices throw UnknownFieldException. A repeated
            // index overwrites the earlier value.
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
                        StringCodec.INSTANCE,
                        localRevisedPrompt
                    ) as String?
                    localBitField0 = localBitField0 or 0x00000004
                }

                else -> throw UnknownFieldException(
                    localIndex
                )
            }
        }
        localCompositeInput.endStructure(
            localSerialDesc
        )
        // Here url comes first and the mask second. FileAttachment takes the mask first, so the
        // two calls are not interchangeable.
        return RemoteSource(
            localUrl,
            localBitField0,
            localId,
            localRevisedPrompt
        )
    }
}
