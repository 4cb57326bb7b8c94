package com.elvalia.payboxlib.api.inapp.repository

import com.elvalia.payboxlib.api.inapp.datasource.local.InAppProductData

/**
 * Verify state emitted when the backend verified the product; carries the stored data.
 */
data class InAppProductVerifyFailure(val inAppProductData: InAppProductData) : InAppState()
