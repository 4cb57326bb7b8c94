/*
 * Maps ImageUrlContent to an object whose only key, image_url, holds the nested ImageUrl object,
 * e.g. {"image_url":{"url":"u"}}. serialize opens a structure, writes element 0 through
 * ImageUrlSerializer and closes it. deserialize reads indices until DECODE_DONE, then requires the
 * nested value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package chatapi.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImageUrlPartSerializer : kotlinx.serialization.internal.GeneratedSerializer<ImageUrlContent> {
    /**
     * The descriptor's serial name is image_url, the same text as its element, so
     * MissingFieldException messages name image_url twice.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("image_url") {
            element("image_url", ImageUrlSerializer.descriptor, isOptional = false)
        }

    override fun serialize(
        encoder: Encoder,
        value: ImageUrlContent,
    ) {
        val encoderStructure = encoder.beginStructure(descriptor)
        encoderStructure.encodeSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = ImageUrlSerializer,
            value = value.imageUrl,
        )
        encoderStructure.endStructure(descriptor)
    }

    override fun deserialize(
        decoder: Decoder,
    ): ImageUrlContent {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var decodeDone = false
        var imageUrl: ImageUrl? = null
        while (!decodeDone) {
            // Index 0 delegates to ImageUrlSerializer, which itself requires url; any other index
            // throws UnknownFieldException.
            when (val prop = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decodeDone = true
                0 -> imageUrl = compositeDecoder.decodeSerializableElement(descriptor, prop, ImageUrlSerializer, imageUrl)
                else -> throw UnknownFieldException(prop)
            }
        }
        // The nested value is checked only after the object is closed, so an empty object {} fails
        // with MissingFieldException rather than producing content without an image.
        compositeDecoder.endStructure(descriptor)
        return ImageUrlContent(
            imageUrl = imageUrl ?: throw MissingFieldException("image_url", descriptor.serialName)
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            ImageUrlSerializer as KSerializer<*>,
        )

}
