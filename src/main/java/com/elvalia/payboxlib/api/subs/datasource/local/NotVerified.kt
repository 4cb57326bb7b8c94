/*
 * Defines one case of SubscriptionData with six nullable fields, all defaulting to null, converted
 * by the hand-written NotVerifiedSerializer. The secondary constructor serves deserialization.
 * Bits 1, 2, 4, 8, 16 and 32 stand for invoiceToken through purchaseTime in declaration order, and
 * a field whose bit is clear becomes null even if a value was passed. For example, mask 3 keeps
 * invoiceToken and productId and nulls the other four.
 */
package com.elvalia.payboxlib.api.subs.datasource.local

import kotlinx.serialization.Serializable

/**
 * Serialization goes through NotVerifiedSerializer, which creates instances only through the mask
 * constructor.
 */
@Serializable(with = NotVerifiedSerializer::class)
data class NotVerified(
  override val invoiceToken: String? = null,
  override val productId: String? = null,
  override val userId: String? = null,
  override val refreshSessionCount: Long? = null,
  val orderId: String? = null,
  override val purchaseTime: Long? = null
) : SubscriptionData() {

  // A value whose bit is not set in presentMask is taken as null
  constructor(
    presentMask: Int,
    invoiceToken: String?,
    productId: String?,
    userId: String?,
    refreshSessionCount: Long?,
    orderId: String?,
    purchaseTime: Long?
  ) : this(
    if ((presentMask and 1) == 0) null else invoiceToken,
    if ((presentMask and 2) == 0) null else productId,
    if ((presentMask and 4) == 0) null else userId,
    if ((presentMask and 8) == 0) null else refreshSessionCount,
    if ((presentMask and 16) == 0) null else orderId,
    if ((presentMask and 32) == 0) null else purchaseTime
  )
}
