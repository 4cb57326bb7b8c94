/*
 * Holds the verify response fields copied from the API data, all nullable, with status and
 * sub-status kept as raw names.
 */
package com.elvalia.payboxlib.api.subs.datasource.remote.verify

data class Success(
    val invoiceToken: String?,
    val transactionId: String?,
    val userId: String?,
    val productId: String?,
    val mainStatusCode: Float?,
    val statusName: String?,
    val subStatusName: String?,
    val startDate: Long?,
    val endDate: Long?
) : SubVerifyBase()
