/*
 * Encodes and decodes UploadAttachmentRequest as six keyed elements: the five request fields also
 * used by RateLimitsRequest, plus a file key. serialize writes the elements in index order.
 * deserialize reads keys in any order until the decoder reports the end, keeps each value as a raw
 * string and records every seen index as a bit. The strings and the mask are handed to the
 * UploadAttachmentRequest constructor.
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

internal object UploadAttachmentRequestSerializer : GeneratedSerializer<UploadAttachmentRequest> {
  /**
   * All six elements are marked non-optional, and file_key takes index 5, after the fields shared
   * with RateLimitsRequest.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("ai.echo.core.chatapi.model.UploadAttachmentRequest", this, 6).apply {
        addElement("app_id", false)
        addElement("operation_type", false)
        addElement("app_platform", false)
        addElement("invoice_token", false)
        addElement("user_id", false)
        addElement("file_key", false)
      }

  override fun serialize(encoder: Encoder, value: UploadAttachmentRequest) {
    val composite = encoder.beginStructure(descriptor)
    // Each wrapper's serializer controls the wire form of its value.
    composite.encodeSerializableElement(descriptor, 0, AppId.serializer(), value.appId)
    composite.encodeSerializableElement(descriptor, 1, OperationType.serializer(),
        value.operationType)
    composite.encodeSerializableElement(descriptor, 2, AppPlatform.serializer(),
        value.appPlatform)
    // A null invoice token is still written, as an explicit null.
    composite.encodeNullableSerializableElement(descriptor, 3, InvoiceToken.serializer(),
        value.invoiceToken)
    composite.encodeSerializableElement(descriptor, 4, UserId.serializer(), value.userId)
    composite.encodeSerializableElement(descriptor, 5, FileKey.serializer(), value.fileKey)
    composite.endStructure(descriptor)
  }

  /**
   * The serializers line up with indices 0 to 5, and only index 3 is nullable.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(AppId.serializer(), OperationType.serializer(),
      AppPlatform.serializer(), InvoiceToken.serializer().nullable, UserId.serializer(), FileKey.serializer())

  override fun deserialize(decoder: Decoder): UploadAttachmentRequest {
    var bitField0 = 0
    // Each slot stays null until its key is read.
    var decoded0: String? = null
    var decoded1: String? = null
    var decoded2: String? = null
    var decoded3: String? = null
    var decoded4: String? = null
    var decoded5: String? = null
    val composite = decoder.beginStructure(descriptor)
    var index = 0
    loop@ while (true) {
      index = composite.decodeElementIndex(descriptor)
      when (index) {
        0 -> {
          // If the key repeats, the earlier string is wrapped as the previous value, and the
          // returned wrapper is reduced to its string.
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
          // This branch alone accepts a null value, and ?.value keeps it null.
          decoded3 = composite.decodeNullableSerializableElement(descriptor, 3, InvoiceToken.serializer(),
              decoded3?.let { InvoiceToken(it) })?.value
          bitField0 = bitField0 or 8
        }
        4 -> {
          decoded4 = composite.decodeSerializableElement(descriptor, 4, UserId.serializer(), decoded4?.let {
              UserId(it) })?.value
          bitField0 = bitField0 or 16
        }
        5 -> {
          // file_key is decoded through FileKey, like the other wrapped strings.
          decoded5 = composite.decodeSerializableElement(descriptor, 5, FileKey.serializer(), decoded5?.let {
              FileKey(it) })?.value
          // With all six keys the mask is 63, and leaving out file_key gives 31.
          bitField0 = bitField0 or 32
        }
        -1 -> break@loop
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(descriptor)
    // The constructor receives the mask and then the raw strings in index order.
    return UploadAttachmentRequest(bitField0, decoded0, decoded1, decoded2, decoded3, decoded4, decoded5)
  }
}
