/*
 * Encodes and decodes RateLimitsRequest as five keyed elements: app id, operation type, platform,
 * a nullable invoice token and user id. Each value travels through its wrapper type's serializer.
 * deserialize keeps only the raw strings, rewrapping them when it hands a previous value to the
 * decoder and unwrapping each result. The bitmask of seen indices goes with the strings to the
 * RateLimitsRequest constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package chatapi.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object RateLimitsRequestSerializer : GeneratedSerializer<RateLimitsRequest> {
  /**
   * Indices 0 to 4 fix both the write order and the decode branches below, and childSerializers
   * must list its entries in the same order.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("ai.echo.core.chatapi.model.RateLimitsRequest", this, 5).apply {
        addElement("app_id", false)
        addElement("operation_type", false)
        addElement("app_platform", false)
        addElement("invoice_token", false)
        addElement("user_id", false)
      }

  override fun serialize(encoder: Encoder, value: RateLimitsRequest) {
    val composite = encoder.beginStructure(descriptor)
    composite.encodeSerializableElement(descriptor, 0, AppId.serializer(), value.appId)
    composite.encodeSerializableElement(descriptor, 1, OperationType.serializer(),
        value.operationType)
    composite.encodeSerializableElement(descriptor, 2, AppPlatform.serializer(),
        value.appPlatform)
    // invoice_token is written even when it is null, because the element is not optional.
    composite.encodeNullableSerializableElement(descriptor, 3, InvoiceToken.serializer(),
        value.invoiceToken)
    composite.encodeSerializableElement(descriptor, 4, UserId.serializer(),
        value.userId)
    composite.endStructure(descriptor)
  }

  /**
   * Only the invoice token serializer accepts null.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(AppId.serializer(), OperationType.serializer(),
      AppPlatform.serializer(), InvoiceToken.serializer().nullable, UserId.serializer())

  override fun deserialize(decoder: Decoder): RateLimitsRequest {
    var bitField0 = 0
    var decoded0: String? = null
    var decoded1: String? = null
    var decoded2: String? = null
    var decoded3: String? = null
    var decoded4: String? = null
    val composite = decoder.beginStructure(descriptor)
    var index = 0
    loop@ while (true) {
      index = composite.decodeElementIndex(descriptor)
      when (index) {
        0 -> {
          // If the key repeats, the earlier string is wrapped back into AppId as the previous
          // value, and the decoded wrapper is unwrapped to its string.
          decoded0 = composite.decodeSerializableElement(descriptor, 0, AppId.serializer(), decoded0?.let {
              AppId(it) })?.value
          bitField0 = bitField0 or 1
        }
        1 -> {
          decoded1 = composite.decodeSerializableElement(descriptor, 1, OperationType.serializer(),
              decoded1?.let { OperationType(it) })?.value
          bitField0 = bitField0 or 2
        }
        2 -> {
          decoded2 = composite.decodeSerializableElement(descriptor, 2, AppPlatform.serializer(), decoded2?.let {
              AppPlatform(it) })?.value
          bitField0 = bitField0 or 4
        }
        3 -> {
          // The safe calls keep a null invoice token null instead of unwrapping it.
          decoded3 = composite.decodeNullableSerializableElement(descriptor, 3, InvoiceToken.serializer(),
              decoded3?.let { InvoiceToken(it) })?.value
          bitField0 = bitField0 or 8
        }
        4 -> {
          decoded4 = composite.decodeSerializableElement(descriptor, 4, UserId.serializer(),
              decoded4?.let { UserId(it) })?.value
          // When all five keys are present the mask is 31 (1+2+4+8+16).
          bitField0 = bitField0 or 16
        }
        -1 -> break@loop
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(descriptor)
    // Raw strings, not wrappers, are passed on.
    return RateLimitsRequest(bitField0, decoded0, decoded1, decoded2, decoded3, decoded4)
  }
}
