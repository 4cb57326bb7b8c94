/*
 * Maps ChatCompletionRequest to a six-element structure with snake_case keys and back, handing
 * each field to its own serializer: AppIdSerializer, OperationTypeSerializer,
 * AppPlatformSerializer, InvoiceTokenSerializer, UserIdSerializer and ChatCompletionSerializer.
 * The descriptor built in init supplies the names and indices 0 to 5 used by serialize,
 * deserialize and childSerializers, so all three must keep the same order. Deserialization
 * collects fields in any order and tracks which ones arrived in a six-bit mask. It constructs the
 * request only once every bit is set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package chatapi.model

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

object ChatCompletionRequestSerializer : GeneratedSerializer<ChatCompletionRequest> {
    override val descriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
        "ai.echo.core.chatapi.model.ChatCompletionRequest", this,
            6
    )

    init {
        // Encoded keys differ from property names, for example appId is written as "app_id". false
        // makes every element required, including invoice_token.
        descriptor.addElement("app_id", false)
        descriptor.addElement("operation_type", false)
        descriptor.addElement("app_platform", false)
        descriptor.addElement("invoice_token", false)
        descriptor.addElement("user_id", false)
        descriptor.addElement("chat_completion", false)
    }

    override fun serialize(encoder: Encoder, `value`: ChatCompletionRequest) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
            compositeEncoder.encodeSerializableElement(descriptor, 0, AppIdSerializer, `value`.appId)
            compositeEncoder.encodeSerializableElement(descriptor, 1, OperationTypeSerializer,
                    `value`.operationType)
            compositeEncoder.encodeSerializableElement(descriptor, 2, AppPlatformSerializer, `value`.appPlatform)
            // The nullable invoice token goes through the nullable path, so a null token is passed
            // on to the encoder rather than rejected here.
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, InvoiceTokenSerializer,
                    `value`.invoiceToken)
            compositeEncoder.encodeSerializableElement(descriptor, 4, UserIdSerializer, `value`.userId)
            compositeEncoder.encodeSerializableElement(descriptor, 5, ChatCompletionSerializer,
                    `value`.chatCompletion)
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ChatCompletionRequest {
        val descriptor = descriptor
        // From here decoder names the composite decoder returned by beginStructure, not the
        // parameter.
        val `decoder` = decoder.beginStructure(descriptor)
        var appId: AppId? = null
        var operationType: OperationType? = null
        var appPlatform: AppPlatform? = null
        var invoiceToken: InvoiceToken? = null
        var userId: UserId? = null
        var chatCompletion: ChatCompletion? = null
        var bitMask0: Int = 0

        var notFinished = true
        while (notFinished) {
            // Each call yields the next element's index in input order, or -1 once the structure
            // is exhausted; any other index is rejected below.
            val index = decoder.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    appId = decoder.decodeSerializableElement(descriptor, 0,
                            AppIdSerializer, appId)
                    bitMask0 = bitMask0 or 0x00000001
                }
                1 -> {
                    operationType = decoder.decodeSerializableElement(descriptor, 1,
                            OperationTypeSerializer, operationType)
                    bitMask0 = bitMask0 or 0x00000002
                }
                2 -> {
                    appPlatform = decoder.decodeSerializableElement(descriptor, 2,
                            AppPlatformSerializer, appPlatform)
                    bitMask0 = bitMask0 or 0x00000004
                }
                3 -> {
                    // Reading an explicit null still sets bit 0x08, so a token that is present but
                    // null passes the check, while an absent one fails.
                    invoiceToken = decoder.decodeNullableSerializableElement(descriptor, 3,
                            InvoiceTokenSerializer, invoiceToken)
                    bitMask0 = bitMask0 or 0x00000008
                }
                4 -> {
                    userId = decoder.decodeSerializableElement(descriptor, 4,
                            UserIdSerializer, userId)
                    bitMask0 = bitMask0 or 0x00000010
                }
                5 -> {
                    chatCompletion = decoder.decodeSerializableElement(descriptor, 5,
                            ChatCompletionSerializer, chatCompletion)
                    bitMask0 = bitMask0 or 0x00000020
                }
                -1 -> notFinished = false
                else -> throw UnknownFieldException(index)
            }
        }

        decoder.endStructure(descriptor)

        // All six elements are required; the invoice token may still be null
        if ((bitMask0 and 0x3f) != 0x3f) {
            // Example: input lacking invoice_token gives mask 0x37, and 0x37 and 0x3f is 0x37, not
            // 0x3f, so this throws and names that element.
            throwMissingFieldException(bitMask0, 0x3f, descriptor)
        }

        // The mask check ensures every required field was decoded before the non-null assertions
        // run. invoiceToken alone is passed without one because null is valid.
        return ChatCompletionRequest(
            appId = appId!!,
            operationType = operationType!!,
            appPlatform = appPlatform!!,
            invoiceToken = invoiceToken,
            userId = userId!!,
            chatCompletion = chatCompletion!!,
        )


    }

    /**
     * The order must match element indices 0 to 5; index 3 uses the nullable wrapper to mirror the
     * nullable invoice token.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            AppIdSerializer,
            OperationTypeSerializer,
            AppPlatformSerializer,
            InvoiceTokenSerializer.nullable,
            UserIdSerializer,
            ChatCompletionSerializer,
        )
}
