/*
 * The stored subscription record in one of two sealed forms, each exposing the token, product,
 * user, session count and purchase time. isValid applies a separate rule to each subtype, and
 * because the class is sealed its when needs no else branch, so a new subtype must get its own
 * rule there before the code compiles.
 */
package com.elvalia.payboxlib.api.subs.datasource.local

import kotlinx.serialization.Serializable

/**
 * Serializable base type of the locally stored subscription data.
 */
@Serializable
sealed class SubscriptionData {

    abstract val invoiceToken: String?

    abstract val productId: String?

    abstract val userId: String?

    abstract val refreshSessionCount: Long?

    abstract val purchaseTime: Long?

    /**
     * Verified data is valid with a positive status code, unverified data with a non-empty token.
     */
    fun isValid(): Boolean {
        // Checks the concrete subtype first, because each subtype is validated by a different
        // rule.
        return when (this) {
            // A null code counts as invalid; for example 0.0 gives false and 1.0 gives true.
            is SubscriptionDataVerified -> mainStatusCode != null && mainStatusCode > 0
            // Both a null and an empty token give false; "a" gives true.
            is NotVerified -> !invoiceToken.isNullOrEmpty()
        }
    }

    companion object {
        fun empty(): SubscriptionData = NotVerified()
    }
}
