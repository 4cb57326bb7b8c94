/*
 * Serializes FileAttachment as a structure of three elements: file, which is required and goes
 * through FileSerializer, and id and revisedPrompt, which are optional. serialize writes the
 * elements in index order between beginStructure and endStructure. deserialize loops over
 * decodeElementIndex, accepts the elements in any order and records each index it sees as a bit in
 * a mask. It then passes the mask and the decoded values to FileAttachment's internal constructor,
 * which enforces the required file and fills in defaults. The descriptor's element order, the
 * indices used in both methods, the mask bits and the order of childSerializers must all stay in
 * step.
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
import java.io.File

@OptIn(InternalSerializationApi::class)
object LocalImageSerializer : GeneratedSerializer<FileAttachment> {
    /**
     * The third argument is the element count and must match the three addElement calls; each
     * boolean marks whether that element is optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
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
        encoder: Encoder,
        value: FileAttachment,
    ) {
        val localSerialDesc: SerialDescriptor = LocalImageSerializer.descriptor
        val localCompositeOutput: CompositeEncoder = encoder.beginStructure(
            localSerialDesc
        )
        localCompositeOutput.encodeSerializableElement(
            localSerialDesc,
            0,
            FileSerializer,
            value.payload
        )
        // The id is compared against a newly generated UUID, so it is written whenever it differs
        // from that fresh value, which is practically every time. shouldEncodeElementDefault can
        // also force it to be written.
        if (localCompositeOutput.shouldEncodeElementDefault(localSerialDesc, 1) || value.id != UUID.randomUUID()
                .toString()
        ) {
            localCompositeOutput.encodeStringElement(
                localSerialDesc,
                1,
                value.id
            )
        }
        // A null revisedPrompt is left out unless the format asks for defaults to be encoded; on
        // decode its absence leaves bit 2 clear.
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
     * The order matches element indices 0 to 2, and the nullable wrapper matches the nullable
     * encode and decode calls used for revisedPrompt.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            FileSerializer,
            StringSerializer,
            StringSerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): FileAttachment {
        val localSerialDesc: SerialDescriptor = LocalImageSerializer.descriptor
        val localCompositeInput: CompositeDecoder = decoder.beginStructure(
            localSerialDesc
        )
        var localFile: File? = null
        var localId: String? = null
        var localRevisedPrompt: String? = null
        // Bit n is set when element n is read. For example, input with file and revisedPrompt but
        // no id gives 0b101.
        var localBitField0: Int = 0
        var localIndex: Int = 0
        var localDone1: Boolean = true
        while (localDone1) {
            localIndex = localCompositeInput.decodeElementIndex(
                localSerialDesc
            )
            // -1 is CompositeDecoder.DECODE_DONE and ends the loop; any index outside 0 to 2
            // throws UnknownFieldException.
            when (localIndex) {
                -1 -> localDone1 = false

                0 -> {
                    localFile = localCompositeInput.decodeSerializableElement(
                        localSerialDesc,
                        0,
                        FileSerializer,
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
        // The structure is closed before construction, so a missing file is reported only after
        // the whole input has been read.
        localCompositeInput.endStructure(
            localSerialDesc
        )
        // Calling the internal constructor lets the mask decide which fields fall back to
        // defaults, instead of the public constructor's own defaults.
        return FileAttachment(
            localBitField0,
            localFile,
            localId,
            localRevisedPrompt
        )
    }
}
