package com.elvalia.payboxlib.api.inapp.repository

/**
 * Status request for the in-app product bought with [purchaseToken], for the app [appId].
 */
data class InAppProductStatusRequest(
    val purchaseToken: String,
    val appId: String
)
