/*
 * Holds the identifiers and optional store price, currency and country sent for verification.
 */
package com.elvalia.payboxlib.api.inapp.datasource.remote.verify

data class InAppVerifyRemoteDataSourceRequest(
    val userId: String,
    val appId: String,
    val productId: String,
    val purchaseToken: String,
    val price: Double?,
    val currency: String?,
    val country: String?
)
