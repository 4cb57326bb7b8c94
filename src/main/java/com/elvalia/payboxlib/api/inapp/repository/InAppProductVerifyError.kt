package com.elvalia.payboxlib.api.inapp.repository

import com.elvalia.payboxlib.api.inapp.datasource.local.InAppProductData

/**
 * Verify state emitted when the backend verify failed; carries the data stored instead.
 */
data class InAppProductVerifyError(
    val throwable: Throwable,
    val inAppProductData: InAppProductData
) : InAppState()
