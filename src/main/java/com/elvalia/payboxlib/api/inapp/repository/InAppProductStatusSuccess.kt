package com.elvalia.payboxlib.api.inapp.repository

import com.elvalia.payboxlib.api.inapp.datasource.local.InAppProductData

/**
 * Status result with the product data the backend returned (already stored).
 */
data class InAppProductStatusSuccess(val inAppProductData: InAppProductData) : InAppResult()
