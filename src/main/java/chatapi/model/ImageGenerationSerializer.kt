/*
 * Encodes an ImageGeneration request as a five-element structure of model, prompt, size, n and
 * style, and decodes it back field by field. Element positions in the descriptor are the indices
 * that both serialize and deserialize use, so the three must stay in step. Prompt is written as a
 * plain string, and every other field is handed to its own serializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package chatapi.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object ImageGenerationSerializer : KSerializer<ImageGeneration> {
    /**
     * Element order here sets the indices: model 0, prompt 1, size 2, n 3, style 4. Inserting an
     * element anywhere but the end shifts every index after it in both methods.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ai.echo.core.chatapi.model.ImageGeneration") {
            element("model", ModelIdSerializer.descriptor)
            element<String>("prompt")
            element("size", SizeSerializer.descriptor)
            element("n", IntValueSerializer.descriptor)
            element("style", StyleSerializer.descriptor)
        }

    override fun serialize(encoder: Encoder, value: ImageGeneration) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, ModelIdSerializer, value.model)
            encodeStringElement(descriptor, 1, value.prompt)
            encodeSerializableElement(descriptor, 2, SizeSerializer, value.size)
            encodeSerializableElement(descriptor, 3, IntValueSerializer, value.n)
            encodeSerializableElement(descriptor, 4, StyleSerializer, value.style)
        }
    }

    override fun deserialize(decoder: Decoder): ImageGeneration =
        decoder.decodeStructure(descriptor) {
            // Each field starts null so that the final step can tell which keys never arrived.
            var model: ModelId? = null
            var prompt: String? = null
            var size: Size? = null
            var nValue: N? = null
            var style: Style? = null

            // Fields are matched by index rather than by position, so {"prompt": ..., "model":
            // ...} decodes the same as input in declared order; an unexpected index throws
            // UnknownFieldException.
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> model = decodeSerializableElement(descriptor, 0, ModelIdSerializer, model)
                    1 -> prompt = decodeStringElement(descriptor, 1)
                    2 -> size = decodeSerializableElement(descriptor, 2, SizeSerializer, size)
                    3 -> nValue = decodeSerializableElement(descriptor, 3, IntValueSerializer, nValue)
                    4 -> style = decodeSerializableElement(descriptor, 4, StyleSerializer, style)
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
            // All five fields are required. They are checked in the order the arguments are
            // written, so the first missing one throws MissingFieldException with that field's
            // name and this serial name.
            ImageGeneration(
                model = model ?: throw MissingFieldException("model", descriptor.serialName),
                prompt = prompt ?: throw MissingFieldException("prompt", descriptor.serialName),
                size = size ?: throw MissingFieldException("size", descriptor.serialName),
                n = nValue ?: throw MissingFieldException("n", descriptor.serialName),
                style = style ?: throw MissingFieldException("style", descriptor.serialName)
            )
        }
}
