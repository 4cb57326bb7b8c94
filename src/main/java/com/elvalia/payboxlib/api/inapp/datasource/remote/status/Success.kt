/*
 * Positive status result. The credit counters are non-null and hold 0 when the reply omits the
 * credit data.
 */
package com.elvalia.payboxlib.api.inapp.datasource.remote.status

internal data class Success(
    val invoiceToken: String?,
    val transactionId: String?,
    val productId: String?,
    val creditsInUse: Int,
    val creditsRemaining: Int,
    val creditsInTotal: Int
) : PurchaseStatusBase()
