package com.elvalia.payboxlib.api.inapp.datasource.local

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Serial name as a subtype of InAppProductData
@Serializable
@SerialName("com.elvalia.payboxlib.api.inapp.datasource.local.InAppProductData.Verified")
internal data class Verified(
    @JvmField val inAppProduct: InAppProductDataItem
) : InAppProductData()
