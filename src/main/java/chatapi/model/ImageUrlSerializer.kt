/*
 * Encodes an ImageUrl as a one-key object such as {"url":"u"} and decodes the same shape. It is
 * the inner serializer that ImageUrlPartSerializer delegates to for its image_url element.
 * Decoding accepts the key wherever the decoder reports it and checks presence only once the
 * object is closed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package chatapi.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImageUrlSerializer : kotlinx.serialization.internal.GeneratedSerializer<ImageUrl> {
    /**
     * The single required String element url sits at index 0; serialize, deserialize and
     * childSerializers all address it by that index.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ai.echo.core.chatapi.model.ImageUrl") {
            element("url", String.serializer().descriptor, isOptional = false)
        }

    override fun serialize(
        encoder: Encoder,
        value: ImageUrl,
    ) {
        val encoderStructure = encoder.beginStructure(descriptor)
        encoderStructure.encodeStringElement(
            descriptor = descriptor,
            index = 0,
            value = value.url,
        )
        encoderStructure.endStructure(descriptor)
    }

    override fun deserialize(
        decoder: Decoder,
    ): ImageUrl {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var decodeDone = false
        var url: String? = null
        while (!decodeDone) {
            // Each url key overwrites the local, so a repeated key keeps the last string. Any
            // index other than 0 or DECODE_DONE throws UnknownFieldException.
            when (val prop = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decodeDone = true
                0 -> url = compositeDecoder.decodeStringElement(descriptor, prop)
                else -> throw UnknownFieldException(prop)
            }
        }
        // An object without url, such as {}, reaches this point with url still null and throws
        // MissingFieldException.
        compositeDecoder.endStructure(descriptor)
        return ImageUrl(
            url = url ?: throw MissingFieldException("url", descriptor.serialName)
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
        )
}
