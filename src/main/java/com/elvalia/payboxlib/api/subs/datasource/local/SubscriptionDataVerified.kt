/*
 * Describes a verified subscription as one serializable subtype of SubscriptionData. Every field
 * is nullable and defaults to null, so stored JSON that lacks some fields still decodes. The
 * purchase time is not stored but read from the start date.
 */
package com.elvalia.payboxlib.api.subs.datasource.local

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name identifies this type in stored data independently of the Kotlin class
 * name.
 */
@Serializable
@SerialName("com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData.Verified")
data class SubscriptionDataVerified(
    override val invoiceToken: String? = null,
    override val productId: String? = null,
    override val userId: String? = null,
    override val refreshSessionCount: Long? = null,
    val transactionId: String? = null,
    val mainStatusCode: Float? = null,
    val statusType: StatusType? = null,
    val subStatusType: SubStatusType? = null,
    val startDate: Long? = null,
    val endDate: Long? = null,
) : SubscriptionData() {
    /** A verified subscription was bought when it started. */
    override val purchaseTime: Long? get() = startDate

    /**
     * Uses a short Verified prefix instead of the data class default, and leaves out purchaseTime
     * because it only repeats startDate.
     */
    override fun toString(): String =
        "Verified(invoiceToken=$invoiceToken, productId=$productId, userId=$userId, " +
            "refreshSessionCount=$refreshSessionCount, transactionId=$transactionId, " +
            "mainStatusCode=$mainStatusCode, statusType=$statusType, subStatusType=$subStatusType, " +
            "startDate=$startDate, endDate=$endDate)"
}
