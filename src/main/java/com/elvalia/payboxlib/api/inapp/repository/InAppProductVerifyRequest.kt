package com.elvalia.payboxlib.api.inapp.repository

/**
 * Verify request of one in-app purchase; [callerType] selects the analytics type.
 */
data class InAppProductVerifyRequest(
    val userId: String,
    val appId: String,
    val productId: String,
    val purchaseToken: String,
    val callerType: InAppProductRepositoryVerifyCallerType
)
