/*
 * Converts NotVerified to and from any kotlinx.serialization format under the serial name ending
 * in SubscriptionData.NotVerified. It uses six optional elements in a fixed index order, from
 * invoiceToken at 0 to purchaseTime at 5. serialize writes a field only when it is non-null or the
 * format asks for defaults. deserialize accepts elements in whatever order the decoder yields them
 * and records each index it sees in a bit mask. It then passes that mask to NotVerified's mask
 * constructor. Visibility checks are suppressed so the file can reach library-internal serializer
 * classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package com.elvalia.payboxlib.api.subs.datasource.local

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object NotVerifiedSerializer : GeneratedSerializer<NotVerified> {
  /**
   * Element indices 0 to 5 must match the indices used in serialize, deserialize and
   * childSerializers. The true flag marks each element optional, so the input may omit any key.
   */
  override val descriptor: SerialDescriptor = run {
      val elemDescriptor0 =
          PluginGeneratedSerialDescriptor("com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData.NotVerified",
              this, 6)
      elemDescriptor0.addElement("invoiceToken", true)
      elemDescriptor0.addElement("productId", true)
      elemDescriptor0.addElement("userId", true)
      elemDescriptor0.addElement("refreshSessionCount", true)
      elemDescriptor0.addElement("orderId", true)
      elemDescriptor0.addElement("purchaseTime", true)
      elemDescriptor0
    }

  override fun serialize(encoder: Encoder, value: NotVerified) {
    val output = encoder.beginStructure(descriptor)
    val obj: NotVerified = value
    val serialDesc = descriptor
    // A null field is skipped unless the format requests defaults. On decoding, a skipped field
    // keeps its null start value, so a round trip returns an equal object.
    if (output.shouldEncodeElementDefault(serialDesc, 0) || obj.invoiceToken != null) {
      output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer, obj.invoiceToken)
    }
    if (output.shouldEncodeElementDefault(serialDesc, 1) || obj.productId != null) {
      output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer, obj.productId)
    }
    if (output.shouldEncodeElementDefault(serialDesc, 2) || obj.userId != null) {
      output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer, obj.userId)
    }
    if (output.shouldEncodeElementDefault(serialDesc, 3) || obj.refreshSessionCount != null) {
      output.encodeNullableSerializableElement(serialDesc, 3, LongSerializer, obj.refreshSessionCount)
    }
    if (output.shouldEncodeElementDefault(serialDesc, 4) || obj.orderId != null) {
      output.encodeNullableSerializableElement(serialDesc, 4, StringSerializer, obj.orderId)
    }
    if (output.shouldEncodeElementDefault(serialDesc, 5) || obj.purchaseTime != null) {
      output.encodeNullableSerializableElement(serialDesc, 5, LongSerializer, obj.purchaseTime)
    }
    output.endStructure(serialDesc)
  }

  /**
   * These are nullable serializers in element order, and entry i must describe the same type as
   * descriptor element i.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable,
        LongSerializer.nullable, StringSerializer.nullable, LongSerializer.nullable)

  /**
   * NotVerified is not generic, so no type parameter serializers exist.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  override fun deserialize(decoder: Decoder): NotVerified {
    var maskBefore: Int
    var maskAfter: Int
    val serialDesc = descriptor
    val input = decoder.beginStructure(serialDesc)
    var invoiceToken: String? = null
    var productId: String? = null
    var userId: String? = null
    var refreshSessionCount: Long? = null
    var orderId: String? = null
    var purchaseTime: Long? = null
    var reading = true
    // One bit per element index that was present in the input
    var presentMask = 0
    // The loop ends only when decodeElementIndex returns -1, meaning the structure has no more
    // elements.
    while (reading) {
      val index = input.decodeElementIndex(serialDesc)
      when (index) {
        -1 -> {
          reading = false
        }
        0 -> {
          // If a key appears twice, the later value replaces the earlier one and the mask bit is
          // simply set again.
          invoiceToken = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, invoiceToken)
          presentMask = presentMask or 1
        }
        1 -> {
          maskBefore = presentMask
          // maskBefore and maskAfter are only temporaries, so the net effect is presentMask or 2.
          // For example, after productId and orderId are read, the mask is 2 or 16 = 18.
          productId = input.decodeNullableSerializableElement(serialDesc, 1, StringSerializer, productId)
          maskAfter = maskBefore or 2
          presentMask = maskAfter
        }
        2 -> {
          maskBefore = presentMask
          userId = input.decodeNullableSerializableElement(serialDesc, 2, StringSerializer, userId)
          maskAfter = maskBefore or 4
          presentMask = maskAfter
        }
        3 -> {
          maskBefore = presentMask
          refreshSessionCount = input.decodeNullableSerializableElement(serialDesc, 3, LongSerializer, refreshSessionCount)
          maskAfter = maskBefore or 8
          presentMask = maskAfter
        }
        4 -> {
          maskBefore = presentMask
          orderId = input.decodeNullableSerializableElement(serialDesc, 4, StringSerializer, orderId)
          maskAfter = maskBefore or 16
          presentMask = maskAfter
        }
        5 -> {
          maskBefore = presentMask
          purchaseTime = input.decodeNullableSerializableElement(serialDesc, 5, LongSerializer, purchaseTime)
          maskAfter = maskBefore or 32
          presentMask = maskAfter
        }
        else -> {
          // Any other index fails the whole decode, including negative codes other than -1.
          throw UnknownFieldException(index)
        }
      }
    }
    input.endStructure(serialDesc)
    // The mask decides which values survive. For input holding only userId and purchaseTime, the
    // mask is 4 or 32 = 36, so the other four fields are null. A key present with an explicit null
    // sets its bit but still yields null.
    return NotVerified(presentMask, invoiceToken, productId, userId, refreshSessionCount, orderId, purchaseTime)
  }
}
