/*
 * Encodes an Error as an object with code followed by message, and decodes such an object in any
 * key order. serialize writes the two elements by index and passes code to ErrorCodeSerializer.
 * deserialize loops over the indices the decoder reports, keeps each field in a nullable local,
 * and builds the Error only after endStructure, throwing if either field never appeared.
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

object ErrorSerializer : kotlinx.serialization.internal.GeneratedSerializer<Error> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ai.echo.core.chatapi.model.Error") {
            // Element indices follow declaration order, so code is 0 and message is 1; serialize,
            // deserialize and childSerializers all rely on these positions.
            element("code", ErrorCodeSerializer.descriptor, isOptional = false)
            element("message", String.serializer().descriptor, isOptional = false)
        }

    override fun serialize(
        encoder: Encoder,
        value: Error,
    ) {
        val encoderStructure = encoder.beginStructure(descriptor)
        encoderStructure.encodeSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = ErrorCodeSerializer,
            value = value.code,
        )
        encoderStructure.encodeStringElement(
            descriptor = descriptor,
            index = 1,
            value = value.message,
        )
        encoderStructure.endStructure(descriptor)
    }

    override fun deserialize(
        decoder: Decoder,
    ): Error {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var decodeDone = false
        var code: ErrorCode? = null
        var message: String? = null
        while (!decodeDone) {
            // Example: {"message":"m","code":"invalid_image"} yields index 1, then 0, then
            // DECODE_DONE, so both locals are set whatever the key order; any other index throws
            // UnknownFieldException.
            when (val prop = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decodeDone = true
                0 -> code = compositeDecoder.decodeSerializableElement(descriptor, prop, ErrorCodeSerializer, code)
                1 -> message = compositeDecoder.decodeStringElement(descriptor, prop)
                else -> throw UnknownFieldException(prop)
            }
        }
        // Closing the structure before validation lets the decoder finish the object. A missing
        // field then throws MissingFieldException naming that field and the descriptor's serial
        // name.
        compositeDecoder.endStructure(descriptor)
        return Error(
            code = code ?: throw MissingFieldException("code", descriptor.serialName),
            message = message ?: throw MissingFieldException("message", descriptor.serialName)
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            ErrorCodeSerializer as KSerializer<*>,
            String.serializer(),
        )
}
