/*
 * Serializes ImageGenerationRequest as a six-element structure in which each wrapped field goes
 * through its wrapper's own serializer. On encode, invoice_token takes the nullable path, so a
 * null token is still handed to the encoder. On decode, each wrapper is unwrapped to its raw
 * string and held while a bit is set in seen_ for that index. Only after all six bits are present
 * are the wrappers rebuilt for the constructor. The descriptor element order, the childSerializers
 * order and the indices used in serialize and deserialize must all agree.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package chatapi.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Maps the value-class fields of ImageGenerationRequest to their wire types under snake_case
 * names.
 */
internal object ImageGenerationRequestSerializer: GeneratedSerializer<ImageGenerationRequest> {
    /**
     * Element positions here are the indices 0 to 5 used below, so reordering elements without
     * changing those indices would pair names with the wrong values.
     */
    override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("ai.echo.core.chatapi.model.ImageGenerationRequest") {
        element("app_id", AppIdSerializer.descriptor)
        element("operation_type", OperationTypeSerializer.descriptor)
        element("app_platform", AppPlatformSerializer.descriptor)
        // The nullable descriptor records that invoice_token may be null, matching
        // encodeNullableSerializableElement and decodeNullableSerializableElement at index 3.
        element("invoice_token", InvoiceTokenSerializer.nullable.descriptor)
        element("user_id", UserIdSerializer.descriptor)
        element("image_generation", ImageGenerationSerializer.descriptor)
    }
    /**
     * Listed in the same order as the descriptor elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            AppIdSerializer,
            OperationTypeSerializer,
            AppPlatformSerializer,
            InvoiceTokenSerializer.nullable,
            UserIdSerializer,
            ImageGenerationSerializer
    )
    public override fun serialize(encoder: Encoder, `value`: ImageGenerationRequest) {
        val descriptor_ = descriptor
        encoder.encodeStructure(descriptor_) {
            // Each wrapper is written through its own serializer and unwrapped with value on decode,
            // so wrapper serializers control the wire form.
            encodeSerializableElement<AppId>(descriptor_, 0, AppIdSerializer, value.appId)
            encodeSerializableElement<OperationType>(descriptor_, 1, OperationTypeSerializer,
                    value.operationType)
            encodeSerializableElement<AppPlatform>(descriptor_, 2, AppPlatformSerializer, value.appPlatform)
            // A null invoiceToken is not skipped; it is passed to the nullable encoder as a null
            // value for index 3.
            encodeNullableSerializableElement<InvoiceToken>(descriptor_, 3, InvoiceTokenSerializer,
                    value.invoiceToken
            )
            encodeSerializableElement<UserId>(descriptor_, 4, UserIdSerializer, value.userId)
            encodeSerializableElement<ImageGeneration>(descriptor_, 5,
                    ImageGenerationSerializer, value.imageGeneration)
        }
    }

    public override fun deserialize(decoder: Decoder): ImageGenerationRequest {
        val descriptor_ = descriptor
        // Wrapped fields are held as raw strings until construction, while imageGeneration_ keeps
        // the decoded object itself.
        var appId_: String? = null
        var operationType_: String? = null
        var appPlatform_: String? = null
        var invoiceToken_: String? = null
        var userId_: String? = null
        var imageGeneration_: ImageGeneration? = null
        // Bits 1, 2, 4, 8, 0x10 and 0x20 mark indices 0 to 5, and all six together sum to 63.
        var seen_ = 0

        decoder.decodeStructure(descriptor_) {
            while (true) {
                when (val index = decodeElementIndex(descriptor_)) {
                    -1 -> break
                    0 -> {
                        // The value already read is rewrapped and passed as the old value, so a
                        // repeated key gives the decoder what was decoded before.
                        appId_ = decodeSerializableElement<AppId>(descriptor_, 0, AppIdSerializer, appId_?.let { AppId(it)})?.value
                        seen_ = seen_ or 1
                    }
                    1 -> {
                        operationType_ = decodeSerializableElement<OperationType>(descriptor_, 1, OperationTypeSerializer,
                                operationType_?.let { OperationType(it) })?.value
                        seen_ = seen_ or 2
                    }
                    2 -> {
                        appPlatform_ = decodeSerializableElement<AppPlatform>(descriptor_, 2, AppPlatformSerializer, appPlatform_?.let { AppPlatform(it) })?.value
                        seen_ = seen_ or 4
                    }
                    3 -> {
                        // invoice_token must be present to set bit 8 even though its value may be
                        // null. An explicit null leaves invoiceToken_ null and still counts as
                        // seen.
                        invoiceToken_ = decodeNullableSerializableElement<InvoiceToken>(descriptor_, 3, InvoiceTokenSerializer, invoiceToken_?.let { InvoiceToken(it) })?.value
                        seen_ = seen_ or 8
                    }
                    4 -> {
                        userId_ = decodeSerializableElement<UserId>(descriptor_, 4, UserIdSerializer, userId_?.let { UserId(it)})?.value
                        seen_ = seen_ or 0x10
                    }
                    5 -> {
                        imageGeneration_ = decodeSerializableElement<ImageGeneration>(descriptor_, 5,
                                ImageGenerationSerializer, imageGeneration_)
                        seen_ = seen_ or 0x20
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // All six fields are required
        if (seen_ != 63) throwMissingFieldException(seen_, 63, descriptor_)

        // The non-null assertions hold because seen_ == 63 proves each index was decoded to a
        // non-null value. invoiceToken is rewrapped only when it is non-null.
        return ImageGenerationRequest(
                appId = AppId(appId_!!),
                operationType = OperationType(operationType_!!),
                appPlatform = AppPlatform(appPlatform_!!),
                invoiceToken = invoiceToken_?.let { InvoiceToken(it) },
                userId = UserId(userId_!!),
                imageGeneration = imageGeneration_!!
        )
    }
}
