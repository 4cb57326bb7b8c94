/*
 * Serializes FinishReason as its single string value under a primitive STRING descriptor, so it
 * appears as a plain string rather than an object. It is used for the finish_reason element of
 * ChatCompletionData.
 */
@file:OptIn(InternalSerializationApi::class)

package chatapi.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer

internal object FinishReasonSerializer : kotlinx.serialization.internal.GeneratedSerializer<FinishReason> {
  private val childSerializers: Array<kotlinx.serialization.KSerializer<*>> = arrayOf(String.serializer())

  override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor by lazy(mode = kotlin.LazyThreadSafetyMode.PUBLICATION) {
    kotlinx.serialization.descriptors.PrimitiveSerialDescriptor(
      "ai.echo.core.chatapi.model.FinishReason",
      kotlinx.serialization.descriptors.PrimitiveKind.STRING)
  }

  override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, `value`: FinishReason) {
    // The inline encoder writes the wrapped string directly in place of the wrapper.
    val encoder0 = encoder.encodeInline(descriptor = descriptor) ?: return
    encoder0.encodeString(value = `value`.value)
  }

  override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): FinishReason {
    // Any string is accepted; the set of values is not restricted here.
    val decoder0 = decoder.decodeInline(descriptor = descriptor)
    return  FinishReason(value = decoder0.decodeString())
  }

  override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = FinishReasonSerializer.childSerializers
}
