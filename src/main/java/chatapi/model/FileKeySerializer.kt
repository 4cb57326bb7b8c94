/*
 * Serializes FileKey as its single string value. The primitive STRING descriptor makes formats
 * such as JSON write a plain string rather than an object.
 */
@file:OptIn(InternalSerializationApi::class)

package chatapi.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer

public object FileKeySerializer : kotlinx.serialization.internal.GeneratedSerializer<FileKey> {
  private val childSerializers: Array<kotlinx.serialization.KSerializer<*>> = arrayOf(String.serializer())

  override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor by lazy(mode = kotlin.LazyThreadSafetyMode.PUBLICATION) {
    kotlinx.serialization.descriptors.PrimitiveSerialDescriptor(
      "ai.echo.core.chatapi.model.FileKey",
      kotlinx.serialization.descriptors.PrimitiveKind.STRING)
  }

  override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, `value`: FileKey) {
    // The inline encoder writes the wrapped value directly in place of the wrapper.
    val encoder0 = encoder.encodeInline(descriptor = descriptor) ?: return
    encoder0.encodeString(value = `value`.value)
  }

  override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): FileKey {
    // Reads the bare string back and wraps it; no check is applied to its content.
    val decoder0 = decoder.decodeInline(descriptor = descriptor)
    return  FileKey(value = decoder0.decodeString())
  }

  override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = FileKeySerializer.childSerializers
}
