/*
 * Serializes ModelId as its single string value under a primitive STRING descriptor, so it appears
 * as a plain string. ChatCompletionSerializer uses it for the model_id element.
 */
@file:OptIn(InternalSerializationApi::class)

package chatapi.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer

public object ModelIdSerializer : kotlinx.serialization.internal.GeneratedSerializer<ModelId> {
  private val childSerializers: Array<kotlinx.serialization.KSerializer<*>> = arrayOf(String.serializer())

  override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor by lazy(mode = kotlin.LazyThreadSafetyMode.PUBLICATION) {
    kotlinx.serialization.descriptors.PrimitiveSerialDescriptor(
      "ai.echo.core.chatapi.model.ModelId",
      kotlinx.serialization.descriptors.PrimitiveKind.STRING)
  }

  override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, `value`: ModelId) {
    // The inline encoder writes the wrapped string directly in place of the wrapper.
    val encoder0 = encoder.encodeInline(descriptor = descriptor) ?: return
    encoder0.encodeString(value = `value`.value)
  }

  override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): ModelId {
    // Any string is accepted as a model id; nothing here checks it.
    val decoder0 = decoder.decodeInline(descriptor = descriptor)
    return  ModelId(value = decoder0.decodeString())
  }

  override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = ModelIdSerializer.childSerializers
}
