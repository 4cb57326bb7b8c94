package com.elvalia.payboxlib.api.inapp.datasource.local

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Serial name as a subtype of InAppProductData
@Serializable
@SerialName("com.elvalia.payboxlib.api.inapp.datasource.local.InAppProductData.NotVerified")
internal data class NotVerified(
    @JvmField val purchaseToken: String?,
    @JvmField val productId: String?
) : InAppProductData()
