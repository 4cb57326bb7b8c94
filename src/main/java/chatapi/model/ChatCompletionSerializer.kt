/*
 * Converts ChatCompletion to and from a two-element structure keyed model_id and chat, handing
 * element work to ModelIdSerializer and a list serializer of ChatMessage. Decoding accepts the
 * keys in any order, records each in a bit field, and rejects input that lacks either key. Both
 * values are non-null, so there is no nullable path.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package chatapi.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.internal.throwMissingFieldException

internal object ChatCompletionSerializer : kotlinx.serialization.internal.GeneratedSerializer<ChatCompletion> {
  /**
   * Array order fixes the element indexes: 0 is model_id and 1 is chat.
   */
  private val childSerializers: Array<kotlinx.serialization.KSerializer<*>> = arrayOf(ModelIdSerializer, ListSerializer(ChatMessage.serializer()))

  override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor by lazy(mode = kotlin.LazyThreadSafetyMode.PUBLICATION) {
    kotlinx.serialization.descriptors.buildClassSerialDescriptor(
      serialName = "ai.echo.core.chatapi.model.ChatCompletion") {
      this.element("model_id", childSerializers[0].descriptor, isOptional = false)
      this.element("chat", childSerializers[1].descriptor, isOptional = false)
    }
  }

  /**
   * Writes model_id first, then chat; neither may be null.
   */
  override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, `value`: ChatCompletion) {
    val output: kotlinx.serialization.encoding.CompositeEncoder = encoder.beginStructure(descriptor = descriptor)
    output.encodeSerializableElement(descriptor = descriptor, index = 0, serializer = ModelIdSerializer, value = `value`.modelId)
    output.encodeSerializableElement(descriptor = descriptor, index = 1, serializer = ListSerializer(ChatMessage.serializer()), value = `value`.chat)
    output.endStructure(descriptor = descriptor)
  }

  override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): ChatCompletion {
    val input: kotlinx.serialization.encoding.CompositeDecoder = decoder.beginStructure(descriptor = descriptor)
    // If only model_id is present, the bit field is 0b01 (1), which fails the mask 0b11 (3), and
    // chat is reported as missing.
    var bitField: Int = 0
    var modelId: ModelId? = null
    var chat: List<ChatMessage>? = null
    var readNext: Boolean = true
    var index: Int = 0
    while (readNext) {
      index = input.decodeElementIndex(descriptor = descriptor)
      when (index) {
        CompositeDecoder.DECODE_DONE -> readNext = false
        0 -> {
          modelId = input.decodeSerializableElement(descriptor = descriptor, index = 0, deserializer = ModelIdSerializer, previousValue = modelId)
          bitField = bitField or 0b1
        }
        1 -> {
          chat = input.decodeSerializableElement(descriptor = descriptor, index = 1, deserializer = ListSerializer(ChatMessage.serializer()), previousValue = chat)
          bitField = bitField or 0b10
        }
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor = descriptor)
    // Both fields are required in the input.
    if ((bitField and 0b11) != 0b11) {
      throwMissingFieldException(bitField, 0b11, descriptor)
    }
    // The bit check above ensures both locals were assigned, so these !! assertions hold.
    return  ChatCompletion(
        modelId = modelId!!,
        chat = chat!!)
  }

  override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = ChatCompletionSerializer.childSerializers
}
