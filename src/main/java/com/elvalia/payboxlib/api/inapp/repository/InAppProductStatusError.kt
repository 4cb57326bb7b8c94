package com.elvalia.payboxlib.api.inapp.repository

import com.elvalia.payboxlib.api.inapp.datasource.local.InAppProductData

/**
 * Status result of a failed status call, with the last stored product data.
 */
data class InAppProductStatusError(
    val inAppProductData: InAppProductData,
    val throwable: Throwable
) : InAppResult()
