package com.elvalia.payboxlib.api.inapp.datasource.remote.retrofit.model

/**
 * Credits of an in-app product; every count may be absent.
 */
data class InAppProductCreditStatus(
    val in_use: Int?,
    val remaining: Int?,
    val total: Int?
)
