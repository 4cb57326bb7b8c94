package app.chat.model

import app.capture.SessionDirectory
import codec.CompositeDecoder
import codec.CompositeEncoder
import app.codec.ValueDecoder
import app.codec.ValueEncoder
import files.FileSerializer
import generated.ClassDescriptor
import generated.ModelSerializer
import generated.StringCodec
import serial.ValueSerializer
import serialization.ConversationEntityAdapter
import kotlinx.serialization.UnknownFieldException
import java.io.File

object LocalImageSerializer : ModelSerializer<FileAttachment> {
    /**
     * The element order fixes the indices used below: 0 file, 1 id, 2 revisedPrompt. Reordering
     * these calls changes how stored data decodes.
     */
    override val descriptor: ConversationEntityAdapter = ClassDescriptor(
            "ai.echo.core.data.model.MessageAttachment.Image.Local",
            this,
            3
        ).apply {
            addElement(
                "file",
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
        value: FileAttachment,
    ) {
        val localSerialDesc: ConversationEntityAdapter = LocalImageSerializer.descriptor
        val localCompositeOutput: CompositeEncoder = encoder.beginStructure(
            localSerialDesc
        )
        localCompositeOutput.encodeSerializableElement(
            localSerialDesc,
            0,
            FileSerializer.INSTANCE,
            value.payload
        )
        // id is written when shouldEncode asks for it, or when it differs from a freshly generated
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
        // A null revisedPrompt is skipped unless shouldEncode asks for it. This matches the null
        // that FileAttachment applies when the element is absent.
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

    /**
     * The order must match the descriptor indices. The third slot is nullable because
     * revisedPrompt may be null.
     */
    override fun childSerializers(): Array<ValueSerializer<*>> {
        return arrayOf(
            FileSerializer.INSTANCE,
            StringCodec.INSTANCE,
            io.ktor.http.cio.NullableSerializers.nullable(
                StringCodec.INSTANCE,
            ),
        )
    }

    override fun deserialize(decoder: ValueDecoder): FileAttachment {
        val localSerialDesc: ConversationEntityAdapter = LocalImageSerializer.descriptor
        val localCompositeInput: CompositeDecoder = decoder.beginStructure(
            localSerialDesc
        )
        var localFile: File? = null
        var localId: String? = null
        var localRevisedPrompt: String? = null
        // Bit n is set when index n is read. For example, file and id present gives 0b011 = 3.
        // FileAttachment uses this mask to fail on a missing file and to fill defaults for the
        // rest.
        var localBitField0: Int = 0
        var localIndex: Int = 0
        var localDone1: Boolean = true
        while (localDone1) {
            localIndex = localCompositeInput.decodeElementIndex(
                localSerialDesc
            )
            // -1 ends the loop, and any index outside 0..2 aborts with UnknownFieldException. If
            // an index repeats, the later value replaces the earlier one.
            when (localIndex) {
                -1 -> localDone1 = false

                0 -> {
                    localFile = localCompositeInput.decodeSerializableElement(
                        localSerialDesc,
                        0,
                        FileSerializer.INSTANCE,
                        localFile
                    ) as File?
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
        return FileAttachment(
            localBitField0,
            localFile,
            localId,
            localRevisedPrompt
        )
    }
}
