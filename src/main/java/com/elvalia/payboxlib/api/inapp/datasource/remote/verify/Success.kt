/*
 * Verified purchase details from the backend: nullable identifiers plus in-use, remaining and
 * total credits.
 */
package com.elvalia.payboxlib.api.inapp.datasource.remote.verify

data class Success(
    val invoiceToken: String?,
    val transactionId: String?,
    val productId: String?,
    val creditsInUse: Int,
    val creditsRemaining: Int,
    val creditsInTotal: Int
) : PurchaseVerifyBase()
