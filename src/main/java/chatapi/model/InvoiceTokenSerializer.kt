/*
 * Serializes InvoiceToken as its single string value under a primitive STRING descriptor, so
 * formats such as JSON write a plain string rather than an object with a value key.
 */
@file:OptIn(InternalSerializationApi::class)

package chatapi.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer

internal object InvoiceTokenSerializer : kotlinx.serialization.internal.GeneratedSerializer<InvoiceToken> {
  private val childSerializers: Array<kotlinx.serialization.KSerializer<*>> = arrayOf(String.serializer())

  override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor by lazy(mode = kotlin.LazyThreadSafetyMode.PUBLICATION) {
    kotlinx.serialization.descriptors.PrimitiveSerialDescriptor(
      "ai.echo.core.chatapi.model.InvoiceToken",
      kotlinx.serialization.descriptors.PrimitiveKind.STRING)
  }

  override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, `value`: InvoiceToken) {
    // The inline encoder writes the wrapped string directly in place of the wrapper.
    val encoder0 = encoder.encodeInline(descriptor = descriptor) ?: return
    encoder0.encodeString(value = `value`.value)
  }

  override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): InvoiceToken {
    // Reads the bare string back and wraps it; no format check is applied to its content.
    val decoder0 = decoder.decodeInline(descriptor = descriptor)
    return  InvoiceToken(value = decoder0.decodeString())
  }

  override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = InvoiceTokenSerializer.childSerializers
}
