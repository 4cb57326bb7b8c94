/*
 * Holds the invoice, transaction, product and credit counts of a verified product, each nullable,
 * as Verified's payload.
 */
package com.elvalia.payboxlib.api.inapp.datasource.local

import kotlinx.serialization.Serializable

/**
 * Required because Verified embeds this type and is itself serialized.
 */
@Serializable
internal data class InAppProductDataItem(
    @JvmField val invoiceToken: String?,
    @JvmField val transactionId: String?,
    @JvmField val productId: String?,
    @JvmField val creditsInUse: Int?,
    @JvmField val creditsRemaining: Int?,
    @JvmField val creditsTotal: Int?
)
