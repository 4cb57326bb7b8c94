/*
 * Converts ChatCompletionData to and from a six-element structure with snake_case keys. serialize
 * writes every field in index order, nulls included. deserialize takes elements in whatever order
 * the decoder reports them, marks each one seen in a bit field, and then requires all six keys.
 * The child serializer array, the descriptor, the bit masks and the when branches must stay in
 * step, so adding or reordering a field means changing each of them. responseCode has no element,
 * so it is never written and always comes back null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package chatapi.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.internal.throwMissingFieldException

internal object ChatCompletionDataSerializer : kotlinx.serialization.internal.GeneratedSerializer<ChatCompletionData> {
  /**
   * Entry i must match element i of the descriptor; childSerializers() hands this same array to
   * the framework.
   */
  private val childSerializers: Array<kotlinx.serialization.KSerializer<*>> = arrayOf(String.serializer().nullable, ListSerializer(ImageContent.serializer()).nullable, ActionSerializer.nullable,
      FinishReasonSerializer.nullable, RateLimitsSerializer.nullable, ChatCompletionErrorSerializer.nullable)

  /**
   * Built on first use; PUBLICATION mode may run the initializer on several racing threads, but
   * all of them see the one value that gets published.
   */
  override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor by lazy(mode = kotlin.LazyThreadSafetyMode.PUBLICATION) {
    kotlinx.serialization.descriptors.buildClassSerialDescriptor(
      serialName = "ai.echo.core.chatapi.model.ChatCompletionData") {
      // Every element is non-optional, so an absent key fails decoding even though its value may
      // be null.
      this.element("content", childSerializers[0].descriptor, isOptional = false)
      this.element("image_content", childSerializers[1].descriptor, isOptional = false)
      this.element("action", childSerializers[2].descriptor, isOptional = false)
      this.element("finish_reason", childSerializers[3].descriptor, isOptional = false)
      this.element("rate_limits", childSerializers[4].descriptor, isOptional = false)
      this.element("error", childSerializers[5].descriptor, isOptional = false)
    }
  }

  override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, `value`: ChatCompletionData) {
    val output: kotlinx.serialization.encoding.CompositeEncoder = encoder.beginStructure(descriptor = descriptor)
    // Each field goes through the nullable variant, so a null value is passed to the encoder
    // rather than rejected.
    output.encodeNullableSerializableElement(descriptor = descriptor, index = 0, serializer = String.serializer(), value = `value`.content)
    output.encodeNullableSerializableElement(descriptor = descriptor, index = 1, serializer = ListSerializer(ImageContent.serializer()), value = `value`.imageContent)
    output.encodeNullableSerializableElement(descriptor = descriptor, index = 2, serializer = ActionSerializer, value = `value`.action)
    output.encodeNullableSerializableElement(descriptor = descriptor, index = 3, serializer = FinishReasonSerializer,
        value = `value`.finishReason)
    output.encodeNullableSerializableElement(descriptor = descriptor, index = 4, serializer = RateLimitsSerializer, value = `value`.rateLimits)
    output.encodeNullableSerializableElement(descriptor = descriptor, index = 5, serializer = ChatCompletionErrorSerializer, value = `value`.error)
    output.endStructure(descriptor = descriptor)
  }

  override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): ChatCompletionData {
    val input: kotlinx.serialization.encoding.CompositeDecoder = decoder.beginStructure(descriptor = descriptor)
    // Bit i is set once element i has been read. For example, input with only content and error
    // gives 0b100001 (33), which fails the check against 0b111111 (63).
    var bitField: Int = 0
    var content: String? = null
    var imageContent: List<ImageContent>? = null
    var action: Action? = null
    var finishReason: FinishReason? = null
    var rateLimits: RateLimits? = null
    var error: ChatCompletionError? = null
    var readNext: Boolean = true
    var index: Int = 0
    while (readNext) {
      // Returns the index of the next element present in the input, or DECODE_DONE once the
      // structure has no more.
      index = input.decodeElementIndex(descriptor = descriptor)
      when (index) {
        CompositeDecoder.DECODE_DONE -> readNext = false
        0 -> {
          content = input.decodeNullableSerializableElement(descriptor = descriptor, index = 0, deserializer = String.serializer(), previousValue = content)
          // An explicit null still sets the bit, so a key that is present with a null value counts
          // as supplied.
          bitField = bitField or 0b1
        }
        1 -> {
          imageContent = input.decodeNullableSerializableElement(descriptor = descriptor, index = 1, deserializer = ListSerializer(ImageContent.serializer()),
                  previousValue = imageContent)
          bitField = bitField or 0b10
        }
        2 -> {
          action = input.decodeNullableSerializableElement(descriptor = descriptor, index = 2, deserializer = ActionSerializer,
                  previousValue = action)
          bitField = bitField or 0b100
        }
        3 -> {
          finishReason = input.decodeNullableSerializableElement(descriptor = descriptor, index = 3, deserializer = FinishReasonSerializer,
                  previousValue = finishReason)
          bitField = bitField or 0b1000
        }
        4 -> {
          rateLimits = input.decodeNullableSerializableElement(descriptor = descriptor, index = 4, deserializer = RateLimitsSerializer,
                  previousValue = rateLimits)
          bitField = bitField or 0b10000
        }
        5 -> {
          error = input.decodeNullableSerializableElement(descriptor = descriptor, index = 5, deserializer = ChatCompletionErrorSerializer, previousValue = error)
          bitField = bitField or 0b100000
        }
        else -> throw UnknownFieldException(index)
      }
    }
    // The structure is closed before the presence check, so a missing field is reported only after
    // this object's input has been consumed.
    input.endStructure(descriptor = descriptor)
    // All six fields must be present in the input, even when their value is null.
    if ((bitField and 0b111111) != 0b111111) {
      // Throws, naming the elements whose bits are clear in the required mask.
      throwMissingFieldException(bitField, 0b111111, descriptor)
    }
    // responseCode is set to null explicitly because there is no element to read it from.
    return  ChatCompletionData(
        content = content,
        imageContent = imageContent,
        action = action,
        finishReason = finishReason,
        rateLimits = rateLimits,
        error = error,
        responseCode = null)
  }

  /**
   * Returns the shared array itself, so callers must not modify it.
   */
  override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = ChatCompletionDataSerializer.childSerializers
}
