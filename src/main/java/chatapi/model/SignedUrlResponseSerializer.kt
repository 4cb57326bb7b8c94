/*
 * Encodes a SignedUrlResponse as an object with signed_url then asset_url strings, and decodes
 * that object in any key order. Both properties are plain strings, so each goes through
 * encodeStringElement and decodeStringElement by index rather than through a nested serializer.
 * Decoding holds them in nullable locals until the object is closed.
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

object SignedUrlResponseSerializer : kotlinx.serialization.internal.GeneratedSerializer<SignedUrlResponse> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ai.echo.core.chatapi.model.SignedUrlResponse") {
            element("signed_url", String.serializer().descriptor, isOptional = false)
            element("asset_url", String.serializer().descriptor, isOptional = false)
        }

    override fun serialize(
        encoder: Encoder,
        value: SignedUrlResponse,
    ) {
        val encoderStructure = encoder.beginStructure(descriptor)
        encoderStructure.encodeStringElement(
            descriptor = descriptor,
            index = 0,
            value = value.signedUrl,
        )
        encoderStructure.encodeStringElement(
            descriptor = descriptor,
            index = 1,
            value = value.assetUrl,
        )
        encoderStructure.endStructure(descriptor)
    }

    override fun deserialize(
        decoder: Decoder,
    ): SignedUrlResponse {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var decodeDone = false
        var signedUrl: String? = null
        var assetUrl: String? = null
        while (!decodeDone) {
            // Example: {"asset_url":"a","signed_url":"s"} gives index 1, then 0, then DECODE_DONE,
            // filling both locals; a repeated key overwrites the earlier string.
            when (val prop = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decodeDone = true
                0 -> signedUrl = compositeDecoder.decodeStringElement(descriptor, prop)
                1 -> assetUrl = compositeDecoder.decodeStringElement(descriptor, prop)
                else -> throw UnknownFieldException(prop)
            }
        }
        // Presence is checked after closing the object, so an input with only signed_url throws
        // MissingFieldException for asset_url.
        compositeDecoder.endStructure(descriptor)
        return SignedUrlResponse(
            signedUrl = signedUrl ?: throw MissingFieldException("signed_url", descriptor.serialName),
            assetUrl = assetUrl ?: throw MissingFieldException("asset_url", descriptor.serialName)
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer() as KSerializer<*>,
            String.serializer() as KSerializer<*>,
        )
}
